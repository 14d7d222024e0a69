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

public class testMasterCompClient {
    
    private static String masterName = "TESTMASTERCOMP";

	public static void main(String[] args) throws Exception	{

	    // STEP0 : get a logger and initialize the ComponentClient
		Logger logger = Logger.getLogger(testMasterCompClient.class.getSimpleName());

	    ComponentClient client = null;
		String managerLoc = AcsLocations.figureOutManagerLocation();
		if (managerLoc == null) {
			logger.severe("MANAGER_REFERENCE is missing");
			// The client is not created yet here, so exiting needs no tearDown.
			System.exit(-1);
		}
		client = new ComponentClient(logger, managerLoc, "testMasterCompClient");
		
		 // STEP1 : get a reference to the remote component
        MasterComponent compRef = null;
        // Components are looked up by name before being requested, so a missing component ends the
        // run instead of failing inside getComponent.
        if (client.getContainerServices().findComponents(masterName, null).length > 0 )
        {
            try
            {
                compRef = MasterComponentHelper.narrow(
                             client.getContainerServices().getComponent(masterName));

            } catch (AcsJContainerServicesEx ex)
            {
                logger.severe(ex.getContextInfo());
                logger.warning("Could not connect to " + masterName + ":\n" + ex.toString());
            }
        }
        else
        {
            logger.warning("ERROR: Did not find component" + masterName);
            client.tearDown();
            System.exit(-1);
        }
        // compRef stays null when getComponent threw above, so the run stops here after tearDown.
        if (compRef == null) {
            client.tearDown();
            System.exit(-1);
        }
				
        try {
            // STEP 2: get the currentStateHierarchy 
            ROstringSeq logical = compRef.currentStateHierarchy();
                
            //this monitors the subsystem and when the state of the subsystem
            //or state of any member changes it flags "stateChange"
            StateChangeListener stateListener = new StateChangeListener(logger);      
            // The monitor is created before any transition so that the changes each transition causes
            // are seen.
            stateListener.createMonitor(logical, client.getContainerServices());
        
            // STEP 3: get a handle to the StateChangeSemaphore which will be used to
            // wait for the subsystem to do the transition and put itself into the
            // new state completely
            StateChangeSemaphore semaphore = stateListener.getStateChangeSemaphore();
            // Logging indexes 0 to 2, so the returned state needs at least three entries or this
            // throws.
            String[] member = stateListener.getCurrentState();
            logger.info(member[0] + "/" + member[1] + "/" + member[2]);   

            // STEP 4: execute state transitions
            semaphore.reset();
            // The semaphore is reset just before each transition, so changes from an earlier
            // transition are not counted by the wait that follows.
            compRef.doTransition(SubsystemStateEvent.SUBSYSEVENT_INITPASS1);
            semaphore.waitForStateChanges(2);

            member = stateListener.getCurrentState();
            logger.info(member[0] + "/" + member[1] + "/" + member[2]);
        
            logger.info("waiting to do something");
            // Pauses 10 s between initialization and shutdown.
            Thread.sleep(10000);
        
            semaphore.reset();
            compRef.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS1);
            semaphore.waitForStateChanges(2);

            member = stateListener.getCurrentState();
            logger.info(member[0] + "/" + member[1] + "/" + member[2]);

            Thread.sleep(10000);
        
            semaphore.reset();
            compRef.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS2);
            semaphore.waitForStateChanges(2);
        
            member = stateListener.getCurrentState();
            logger.info(member[0] + "/" + member[1] + "/" + member[2]);
        } finally {
            // STEP 5: clean up
            client.tearDown();
        }

    } 
}
