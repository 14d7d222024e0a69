/*
 * Runs testMasterCompClient's main against a TestHost serving the master and TESTCOMP1_1 and
 * checks the logged states, then checks the exit status when the master's helper class does not
 * exist.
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
				TestHost host = new TestHost(testMasterCompImplTest.MASTER, testMasterCompImplTest.TESTCOMP1_1)) {
			// main finds the manager through this property, cleared afterwards so other tests in
			// the same JVM start without it.
			System.setProperty("MANAGER_REFERENCE", host.managerReference);
			testMasterCompClient.main(new String[0]);
			log.await("AVAILABLE/OFFLINE/PREINITIALIZED");
			log.await("AVAILABLE/OFFLINE/PRESHUTDOWN");
			log.await("Released component TESTCOMP1_1");
			log.await("AVAILABLE/OFFLINE/SHUTDOWN");
		} finally {
			System.clearProperty("MANAGER_REFERENCE");
		}
	}

	@Test
	void endsWithMinusOneWhenTheMasterCannotBeCreated() throws Exception
	{
		try (TestHost host = new TestHost("TESTMASTERCOMP=no.such.ComponentHelper")) {
			// 255 is exit status -1 as the parent sees it; the host cannot load the helper class,
			// so the master is never created.
			assertEquals(255, TestHost.runInChildJvm(testMasterCompClient.class, "-DMANAGER_REFERENCE=" + host.managerReference));
		}
	}
}
