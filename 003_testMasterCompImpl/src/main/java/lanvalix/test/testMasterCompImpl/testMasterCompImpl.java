/*
 * Master component whose generated subsystem state machine calls back into this class for each
 * init, shutdown and reinit pass. Init pass 1 connects to testPingComp1 and registers it for ping
 * monitoring with an error handler. Shutdown pass 1 stops that monitoring, and pass 2 releases the
 * component. When the monitor reports the component unreachable or in a bad state, the handler
 * raises an alarm; on recovery it triggers a REINIT transition and then clears the alarm.
 */
package lanvalix.test.testMasterCompImpl;

import alma.ACS.MasterComponentImpl.MasterComponentImplBase;
import alma.ACS.MasterComponentImpl.statemachine.AlmaSubsystemActions;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.acs.genfw.runtime.sm.AcsStateActionException;
import alma.alarmsystem.source.ACSAlarmSystemInterface;
import alma.alarmsystem.source.ACSAlarmSystemInterfaceFactory;
import alma.alarmsystem.source.ACSFaultState;

import lanvalix.test.testMasterCompOperations;
import lanvalix.test.testPingComp1;
import lanvalix.test.testPingComp1Helper;

import java.sql.Timestamp;

public class testMasterCompImpl extends MasterComponentImplBase 
                                implements testMasterCompOperations, AlmaSubsystemActions {

	private static String testComp1Name="testPingComp1";
    testPingComp1 comp1= null;

   
    public void initSubsysPass1() throws AcsStateActionException {
        try {
            m_logger.fine("PASS1: connecting to " + testComp1Name);
            // A failure to get or narrow the component is wrapped in AcsStateActionException, so
            // the action fails and monitoring is not started.
            comp1 = testPingComp1Helper.narrow(m_containerServices.getComponent(testComp1Name));
            m_logger.info("PASS1 Inizializing component");
        } catch (Exception ex) {
            throw new AcsStateActionException(ex);
        }
        m_logger.fine("PASS1: monitor component");
        // The handler is built with isComponent true, so its recovery log message says
        // "Component".
        monitorPingableResource(comp1, testComp1Name,
                new testCompResourceErrorHandler<testPingComp1>(testComp1Name, true));
    }

    public void initSubsysPass2() throws AcsStateActionException
    {
        m_logger.info("Pass2");
    }
        
    /**
     * A full shutdown runs first (stop monitoring, then release), so the old monitor and component
     * reference are dropped before the two init passes create new ones.
     */
    public void reinitSubsystem() throws AcsStateActionException
    {
        m_logger.info("Reinit");
        shutDownSubsysPass1();
        shutDownSubsysPass2();
        try {
            comp1 = testPingComp1Helper.narrow(m_containerServices.getComponent(testComp1Name));
        } catch (Throwable ex) {
            m_logger.severe("Could not reinit subsystem: " + ex.toString());
            throw new AcsStateActionException(ex);
        }
        initSubsysPass1();
        initSubsysPass2();
    }

    public void shutDownSubsysPass1() throws AcsStateActionException
    {
        m_logger.info("ShutDown1");
        stopMonitoringAllResources();
    }
    
    public void shutDownSubsysPass2() throws AcsStateActionException
    {
        m_logger.info("ShutDown2");
        m_containerServices.releaseComponent(testComp1Name);
    }
    
    /**
     * Sets itself as the action handler.
     * The generated state machine steps will call these methods of this component.
     * @see alma.ACS.MasterComponentImpl.MasterComponentImplBase#getActionHandler()
     */
    protected AlmaSubsystemActions getActionHandler() {
            return this;
    }
    
    /**
     * The error handler that will cause subsystem self-healing attemps.
     */
    protected class testCompResourceErrorHandler<T> extends DefaultResourceErrorHandler<T> {
    	
        testCompResourceErrorHandler(String resourceName, boolean isComponent) {
            super(testMasterCompImpl.this, resourceName, isComponent);
        }

        /**
         * Activate alarm
         */
        @Override
        public boolean resourceUnreachable(T instance) {
            // The base handler runs first, then an ACTIVE alarm is raised for this resource; true
            // is returned to the monitoring framework as this handler's answer.
            super.resourceUnreachable(instance);
            send_alarm(resourceName, true);
            return true;
        }

        
        @Override
        public void badState(T instance, String stateProperty) {
            super.badState(instance, stateProperty);
            send_alarm(resourceName, true);
        }

        public void resourceRecovered(T instance) {
            try {
                testMasterCompImpl.this.m_logger.info((isComponent ? "Component" : "Resource") +
                        " '" + resourceName + "' has recoveres, will REINIT subsystem.");
                // The REINIT event makes the state machine run reinitSubsystem, which restarts
                // monitoring; the alarm is terminated only if this call does not throw.
                testMasterCompImpl.this.doTransition(SubsystemStateEvent.SUBSYSEVENT_REINIT);
                
                //Terminate Alarm
                send_alarm(resourceName, false);
            } catch (Throwable ex) {
                testMasterCompImpl.this.m_logger.warning("exception caught while REINITing subsystem." + ex.toString());
            }
        }

        /**
            * Send activation/termination of alarm
            *
            * @param name Component name
            * @param act true -> actication, termination otherwise
            */
        protected void send_alarm(String name, boolean act)
        {
                // Fault family and code are fixed, and the member is the resource name, so each
                // monitored resource gets its own alarm.
                String FF = "testMastC";
                int FC = 1;

                String desc = "TERMINATE";
                if (act)
                {
                        desc = "ACTIVE";
                }
                send_alarm(FF, name, FC, desc);
        }

        protected void send_alarm(String FF, String FM, int FC, String desc)
        {
            try {
                // A new alarm source is created on each call, and the fault state is stamped with
                // the current time before it is pushed.
                ACSAlarmSystemInterface acsasi = ACSAlarmSystemInterfaceFactory.createSource("TESTMASTERCOMP");
                ACSFaultState state = ACSAlarmSystemInterfaceFactory.createFaultState(FF,FM,FC);
                state.setDescriptor(desc);
                state.setUserTimestamp(new Timestamp(System.currentTimeMillis()));
                acsasi.push(state);
            } catch (Exception ex) {
                // Alarm failures are only logged, so they do not break the error handler or the
                // REINIT path.
                testMasterCompImpl.this.m_logger.warning("Failure when sending alarm: " + ex);
            }
        }        
    }

    
}
