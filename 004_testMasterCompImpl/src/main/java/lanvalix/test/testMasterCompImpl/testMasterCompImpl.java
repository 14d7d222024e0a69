/*
 * Acts as a master component whose subsystem state-machine actions get, watch and release a ping
 * component. The base class runs these pass methods through the action handler, which
 * getActionHandler returns as this object. Initialization pass 1 gets and starts monitoring the
 * component. Shutdown pass 1 stops monitoring, and shutdown pass 2 releases it, so the shutdown
 * passes rely on pass 1 having run first. The inner handler class adds helpers that build and push
 * fault states to the alarm system.
 */
package lanvalix.test.testMasterCompImpl;

import alma.ACS.MasterComponentImpl.MasterComponentImplBase;
import alma.ACS.MasterComponentImpl.statemachine.AlmaSubsystemActions;
import alma.acs.genfw.runtime.sm.AcsStateActionException;
import alma.alarmsystem.source.ACSAlarmSystemInterface;
import alma.alarmsystem.source.ACSAlarmSystemInterfaceFactory;
import alma.alarmsystem.source.ACSFaultState;

import lanvalix.test.testPingComp1;
import lanvalix.test.testPingComp1Helper;
import lanvalix.test.testMasterCompOperations;

import java.sql.Timestamp;

public class testMasterCompImpl extends MasterComponentImplBase
		implements testMasterCompOperations, AlmaSubsystemActions {

	private static String testComp1Name 	= "TESTCOMP1_1";
	
	testPingComp1 			comp1 		= null;
	
	
	public void initSubsysPass1() throws AcsStateActionException {

		try {
			m_logger.fine("PASS1: connecting to " + testComp1Name);
			// Any failure in getting or narrowing the component is wrapped in
			// AcsStateActionException, so the pass fails and monitoring is never started.
			comp1 = testPingComp1Helper.narrow(m_containerServices.getComponent(testComp1Name));
			m_logger.info("PASS1 Inizializing component");
		} catch (Exception ex) {
			throw new AcsStateActionException(ex);
		}
		m_logger.fine("PASS1: monitor component");
		// Monitoring starts only after comp1 has been set, and the handler is flagged critical
		// with true.
		monitorComponent(comp1, new testCompResourceErrorHandler<>(testComp1Name, true));
	}
	
	public void initSubsysPass2() throws AcsStateActionException {
		m_logger.info("Pass2");
	}

	public void reinitSubsystem() throws AcsStateActionException {
		m_logger.info("Reinit");
	}

	public void shutDownSubsysPass1() throws AcsStateActionException {
		m_logger.info("ShutDown1");
		// Monitoring stops here, one pass before shutDownSubsysPass2 releases the component.
		stopMonitoringAllResources();
	}

	public void shutDownSubsysPass2() throws AcsStateActionException {
		m_logger.info("ShutDown2");
		m_containerServices.releaseComponent(testComp1Name);		
	}
	
	/**
	 * Returning this makes the component its own handler for the state-machine actions.
	 */
	protected AlmaSubsystemActions getActionHandler() {
		return this;
	}

	/************************Handle Errors******************************************/
	protected class testCompResourceErrorHandler<T> extends DefaultResourceErrorHandler<T> {

		testCompResourceErrorHandler(String name, boolean critical) {
			super(testMasterCompImpl.this, name, critical);
		}
	 
		/**
		 * Called when the resource doesn't respond.
		 */
		@Override
		public boolean resourceUnreachable(T resource){
			return super.resourceUnreachable(resource);
		}
 
		/**
		 * Called each time a bad state of the resource is detected.
		 */
		@Override
		public void  badState(T resource, String state) {
			super.badState(resource, state);
		}
		
		/**
		 * Called each time the resource that was missing is detected again   
		 */
		@Override
		public void resourceRecovered(T resource) {
			super.resourceRecovered(resource);
		}
		
		/**
		 * Maps the flag to the descriptor ACTIVE or TERMINATE, always with the same fault family
		 * and fault code 1.
		 */
		protected void send_alarm(String member, boolean active){
			String faultFamily = "testMastC";
			int faultCode = 1;
			String desc;
			if (active) desc="ACTIVE";			
			else        desc="TERMINATE";
			send_alarm(faultFamily, member, faultCode, desc);
		}
			
		protected void send_alarm(String faultFamily, String faultMember, int faultCode, String desc){
			// A new alarm source is created on each call, and any exception while building or
			// pushing the state is only logged as a warning, so the caller never sees it.
			try {
				ACSAlarmSystemInterface source = ACSAlarmSystemInterfaceFactory
						.createSource("TESTMASTERCOMP");	// Source of alarms is this master component
				ACSFaultState state = ACSAlarmSystemInterfaceFactory.createFaultState(
						faultFamily, 
						faultMember, 
						faultCode);
				
				state.setDescriptor(desc);
				state.setUserTimestamp(new Timestamp(System.currentTimeMillis()));
				source.push(state);
			} catch (Exception ex) {
				m_logger.warning("Failure when sending alarm: "+ex);
			} 
		}
	}
}
