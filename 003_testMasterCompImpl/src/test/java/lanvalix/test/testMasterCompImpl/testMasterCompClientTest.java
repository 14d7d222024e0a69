/*
 * Runs testMasterCompClient's main against a TestHost that serves the master and testPingComp1,
 * then checks what it logs and the exit status it ends with.
 */
package lanvalix.test.testMasterCompImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alma.acs.container.LogWatch;
import alma.acs.container.TestHost;

import org.junit.jupiter.api.Test;

class testMasterCompClientTest
{
	@Test
	void drivesTheMasterThroughInitAndBothShutdownPasses() throws Exception
	{
		try (LogWatch log = new LogWatch();
				TestHost host = new TestHost(testMasterCompImplTest.MASTER, testMasterCompImplTest.PING_COMPONENT)) {
			// main finds the manager through this property; the finally block clears it so later
			// tests in the same JVM start without it.
			System.setProperty("MANAGER_REFERENCE", host.managerReference);
			testMasterCompClient.main(new String[0]);
			// Each await waits for one message: the master operational, init pass 1 settled,
			// shutdown pass 1 settled, the ping component released, and shutdown pass 2 settled.
			log.await("Master State:***COMPSTATE_OPERATIONAL***");
			log.await("AVAILABLE/OFFLINE/PREINITIALIZED");
			log.await("AVAILABLE/OFFLINE/PRESHUTDOWN");
			log.await("Released component testPingComp1");
			log.await("AVAILABLE/OFFLINE/SHUTDOWN");
		} finally {
			System.clearProperty("MANAGER_REFERENCE");
		}
	}

	@Test
	void endsWithMinusOneWithoutManagerReferenceOrWithoutTheMaster() throws Exception
	{
		// 255 is exit status -1 as the parent sees it; the first child JVM gets no
		// MANAGER_REFERENCE, the second one whose host lacks TESTMASTERCOMP.
		assertEquals(255, TestHost.runInChildJvm(testMasterCompClient.class));
		try (TestHost host = new TestHost(testMasterCompImplTest.PING_COMPONENT)) {
			assertEquals(255, TestHost.runInChildJvm(testMasterCompClient.class, "-DMANAGER_REFERENCE=" + host.managerReference));
		}
	}
}
