/*
 * Command-line client that finds the master component through the ACS manager and subscribes to
 * its state-hierarchy notifications. It then sends the INITPASS1, SHUTDOWNPASS1 and SHUTDOWNPASS2
 * events in that order. Before each event it resets a shared semaphore, waits for two state
 * changes and logs the resulting three-level state. The client is torn down however the sequence
 * ends.
 */
package lanvalix.test.testMasterCompImpl;

import alma.ACS.MasterComponent;
import alma.ACS.MasterComponentHelper;
import alma.ACS.MasterComponentImpl.StateChangeListener;
import alma.ACS.MasterComponentImpl.StateChangeSemaphore;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.ACS.ROstringSeq;
import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;
import alma.acs.component.client.ComponentClient;
import alma.acs.util.AcsLocations;

import java.util.logging.Logger;

public class testMasterCompClient 
{
	private static String masterName = "TESTMASTERCOMP";

	/**
	 * Main, executable from the command line.
	 * Connects to the master component through an alma.acs.component.client.ComponentClient
	 * and drives it through its state transitions.
	 * 
	 * @param args  the array with the command-line parameters
	 */
	public static void main(String[] args) throws Exception
	{	   
		
		Logger logger = Logger.getLogger(testMasterCompClient.class.getSimpleName());
		String managerLoc = AcsLocations.figureOutManagerLocation();
		// Without a manager location no ComponentClient can be built, so the program exits with -1
		// before any ACS call.
		if (managerLoc == null)
		{			
			logger.severe("MANAGER_REFERENCE is missing");
			System.exit(-1);
		}
		
		ComponentClient cl = new ComponentClient(logger, managerLoc, "testMasterCompClient");
		
		MasterComponent masterOp = null;

        // Get the component instance
        if (cl.getContainerServices().findComponents(masterName, null).length > 0)
        {
                try {
                        // getComponent returns a generic CORBA object, which narrow turns into the
                        // MasterComponent interface; on failure the client is torn down before
                        // exiting.
                        masterOp = MasterComponentHelper.narrow(cl.getContainerServices().getComponent(masterName));
                } catch (AcsJContainerServicesEx ex) {
                        logger.severe(ex.getContextInfo());
                        logger.warning("Could not connect to " + masterName + ":\n" + ex.toString());                  
                        cl.tearDown();
                        System.exit(-1);
                }
        }
        else
        {
                logger.warning("ERROR: Did not find component" + masterName);
                cl.tearDown();
                System.exit(-1);
        }	
        
        try {
            ROstringSeq seq = masterOp.currentStateHierarchy();
            StateChangeListener stateChange = new StateChangeListener(logger);
            // The listener subscribes using the hierarchy names just read from the master and
            // keeps the latest state, which getCurrentState returns later.
            stateChange.createMonitor(seq, cl.getContainerServices());
            StateChangeSemaphore semaphore = stateChange.getStateChangeSemaphore();
            String[] current = stateChange.getCurrentState();
            // The log line reads indexes 0 to 2, so it expects at least three levels in the state
            // array.
            logger.info(current[0]+"/"+current[1]+"/"+current[2]);
        
            logger.info("Master State:***"+masterOp.componentState().toString()+"***");
        
            // The counter is reset before the event is sent, so the wait below counts only changes
            // that follow this transition.
            semaphore.reset();
            masterOp.doTransition(SubsystemStateEvent.SUBSYSEVENT_INITPASS1);
            // Blocks until two state changes are reported; only then is the new state read and
            // logged.
            semaphore.waitForStateChanges(2);
        
            current = stateChange.getCurrentState();
            logger.info(current[0]+"/"+current[1]+"/"+current[2]);

            logger.info("waiting to do something");
            Thread.sleep(10000);
        
            semaphore.reset();
            masterOp.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS1);
            semaphore.waitForStateChanges(2);
        
            current = stateChange.getCurrentState();
            logger.info(current[0]+"/"+current[1]+"/"+current[2]);
        
            Thread.sleep(10000);

            semaphore.reset();
            masterOp.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS2);
            semaphore.waitForStateChanges(2);
        
            current = stateChange.getCurrentState();
            logger.info(current[0]+"/"+current[1]+"/"+current[2]);        
        } finally {
            // Runs even when a transition or wait throws, so the client is always torn down.
            cl.tearDown();
        }
	}
}
