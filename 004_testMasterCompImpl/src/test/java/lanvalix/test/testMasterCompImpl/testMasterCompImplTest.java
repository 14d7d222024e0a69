/*
 * Follows TESTMASTERCOMP's state hierarchy from init pass 1 through both shutdown passes while the
 * master monitors TESTCOMP1_1, and releases that component from the client side to see the master
 * report it unreachable.
 */
package lanvalix.test.testMasterCompImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alma.ACS.MasterComponentImpl.StateChangeListener;
import alma.ACS.MasterComponentImpl.StateChangeSemaphore;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.acs.container.LogWatch;
import alma.acs.container.TestHost;

import lanvalix.test.testMasterComp;
import lanvalix.test.testMasterCompHelper;
import lanvalix.test.testPingComp1Impl.testPingComp1ComponentHelper;

import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class testMasterCompImplTest
{
	static final String MASTER = "TESTMASTERCOMP=" + testMasterCompComponentHelper.class.getName();
	static final String TESTCOMP1_1 = "TESTCOMP1_1=" + testPingComp1ComponentHelper.class.getName();

	@Test
	void monitorsTESTCOMP1_1FromInitUntilShutdown() throws Exception
	{
		try (LogWatch log = new LogWatch(); TestHost host = new TestHost(MASTER, TESTCOMP1_1)) {
			testMasterComp master = testMasterCompHelper.narrow(host.getComponent("TESTMASTERCOMP"));
			StateChangeListener listener = new StateChangeListener(Logger.getLogger("test"));
			listener.createMonitor(master.currentStateHierarchy(), host.client.getContainerServices());
			StateChangeSemaphore semaphore = listener.getStateChangeSemaphore();

			// Two changes are awaited: the transient INITIALIZING_PASS1 and the settled
			// PREINITIALIZED.
			semaphore.reset();
			master.doTransition(SubsystemStateEvent.SUBSYSEVENT_INITPASS1);
			semaphore.waitForStateChanges(2);
			assertEquals("AVAILABLE/OFFLINE/PREINITIALIZED", String.join("/", listener.getCurrentState()));
			log.await("Created component TESTCOMP1_1");

			// The release from this client is expected to make the master's next check fail, which
			// the default handler logs as unreachable.
			host.client.getContainerServices().releaseComponent("TESTCOMP1_1");
			log.await("Component 'TESTCOMP1_1' is unreachable");

			// Both shutdown events queue on the master's single transition thread and run in
			// order, giving four changes: SHUTTINGDOWN_PASS1, PRESHUTDOWN, SHUTTINGDOWN_PASS2 and
			// SHUTDOWN.
			semaphore.reset();
			master.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS1);
			master.doTransition(SubsystemStateEvent.SUBSYSEVENT_SHUTDOWNPASS2);
			semaphore.waitForStateChanges(4);
			assertEquals("AVAILABLE/OFFLINE/SHUTDOWN", String.join("/", listener.getCurrentState()));
		}
	}
}
