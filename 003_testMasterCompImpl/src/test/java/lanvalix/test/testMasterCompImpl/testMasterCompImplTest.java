/*
 * Exercises TESTMASTERCOMP in a TestHost. One test follows its state hierarchy through init pass 1
 * and watches it monitor testPingComp1, whose resource is a local server socket. The other calls
 * the master's characteristic operations remotely. MASTER and PING_COMPONENT are the
 * NAME=helper-class entries that TestHost takes, and the client test of the package reuses them.
 */
package lanvalix.test.testMasterCompImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import alma.ACS.ComponentStates;
import alma.ACS.MasterComponentImpl.StateChangeListener;
import alma.ACS.MasterComponentImpl.StateChangeSemaphore;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.ACS.NoSuchCharacteristic;
import alma.acs.container.LogWatch;
import alma.acs.container.TestHost;

import lanvalix.test.testMasterComp;
import lanvalix.test.testMasterCompHelper;
import lanvalix.test.testPingComp1Impl.testPingComp1ComponentHelper;

import java.net.ServerSocket;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class testMasterCompImplTest
{
	static final String MASTER = "TESTMASTERCOMP=" + testMasterCompComponentHelper.class.getName();
	static final String PING_COMPONENT = "testPingComp1=" + testPingComp1ComponentHelper.class.getName();

	@Test
	void initMonitorsTestPingComp1AndHealsItselfWhenItsResourceComesBack() throws Exception
	{
		// Port 0 lets the system pick a free port; the properties point testPingComp1's ping at
		// this socket and are read again on each ping.
		ServerSocket resource = new ServerSocket(0);
		int port = resource.getLocalPort();
		System.setProperty("testPingComp1.resourceHost", "127.0.0.1");
		System.setProperty("testPingComp1.resourcePort", String.valueOf(port));
		try (LogWatch log = new LogWatch(); TestHost host = new TestHost(MASTER, PING_COMPONENT)) {
			testMasterComp master = testMasterCompHelper.narrow(host.getComponent("TESTMASTERCOMP"));
			StateChangeListener listener = new StateChangeListener(Logger.getLogger("test"));
			// The listener is told the current state as soon as it registers, so the assertion
			// below sees SHUTDOWN without waiting.
			listener.createMonitor(master.currentStateHierarchy(), host.client.getContainerServices());
			StateChangeSemaphore semaphore = listener.getStateChangeSemaphore();
			assertEquals("AVAILABLE/OFFLINE/SHUTDOWN", String.join("/", listener.getCurrentState()));

			// reset comes before doTransition so that the two changes counted are the transient
			// INITIALIZING_PASS1 and the settled PREINITIALIZED.
			semaphore.reset();
			master.doTransition(SubsystemStateEvent.SUBSYSEVENT_INITPASS1);
			semaphore.waitForStateChanges(2);
			assertEquals("AVAILABLE/OFFLINE/PREINITIALIZED", String.join("/", listener.getCurrentState()));
			log.await("Created component testPingComp1");
			log.await("testPingComp1 (127.0.0.1) port " + port + " accepts a connection");

			// Closing the socket makes the port refuse connections, so the monitor's next ping of
			// testPingComp1 fails and the master raises the alarm.
			resource.close();
			log.await("Alarm from TESTMASTERCOMP: testMastC/testPingComp1/1 ACTIVE");
			semaphore.reset();
			// Reopening the same port lets the ping succeed again; the test expects two state
			// changes ending in ONLINE/OPERATIONAL, the alarm terminated and testPingComp1
			// released and created anew.
			resource = new ServerSocket(port);
			semaphore.waitForStateChanges(2);
			assertEquals("AVAILABLE/ONLINE/OPERATIONAL", String.join("/", listener.getCurrentState()));
			log.await("Alarm from TESTMASTERCOMP: testMastC/testPingComp1/1 TERMINATE");
			log.await("Released component testPingComp1");
			log.await("Created component testPingComp1");
		} finally {
			// Closes whichever socket resource holds last; if the test stopped before reopening,
			// this closes the already closed one again, which ServerSocket allows.
			resource.close();
		}
	}

	@Test
	void skeletonAnswersEveryOperationAcrossTheWire() throws Exception
	{
		try (TestHost host = new TestHost(MASTER)) {
			testMasterComp master = testMasterCompHelper.narrow(host.getComponent("TESTMASTERCOMP"));
			// The remote calls reach MasterComponentImplBase, which has no characteristics,
			// returns a null property set and names the descriptor after the component.
			NoSuchCharacteristic noSuch = assertThrows(NoSuchCharacteristic.class,
					() -> master.get_characteristic_by_name("units"));
			assertEquals("units", noSuch.characteristic_name);
			assertEquals("TESTMASTERCOMP", noSuch.component_name);
			assertEquals(0, master.find_characteristic("units").length);
			assertNull(master.get_all_characteristics());
			assertEquals("TESTMASTERCOMP", master.descriptor().name);
			assertEquals("TESTMASTERCOMP", master.name());
			assertEquals(ComponentStates.COMPSTATE_OPERATIONAL, master.componentState());
		}
	}
}
