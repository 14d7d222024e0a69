/*
 * Checks pingResourseIP against the loopback address with one port that listens and one that does
 * not, and checks that testPingResourceIP logs the ping and port 3306 results for the address it
 * is given.
 */
package lanvalix.test.testPingComp1Impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alma.acs.container.LogWatch;
import alma.acs.container.TestHost;

import java.net.ServerSocket;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class pingResourseIPTest
{
	@Test
	void localHostAnswersAndOnlyAnOpenPortAcceptsAConnection() throws Exception
	{
		pingResourseIP resource = new pingResourseIP(Logger.getLogger("test"), "local", "127.0.0.1");
		assertTrue(resource.sendPingRequest());
		try (ServerSocket open = new ServerSocket(0)) {
			assertTrue(resource.isSocketAlive(open.getLocalPort(), 1000));
		}
		// freePort names a port expected to have no listener, so the connection is refused.
		assertFalse(resource.isSocketAlive(TestHost.freePort(), 1000));
	}

	@Test
	void testPingResourceIPLogsPingAndPort3306OfTheGivenAddress() throws Exception
	{
		try (LogWatch log = new LogWatch()) {
			testPingResourceIP.main(new String[] { "127.0.0.1" });
			assertTrue(log.logged("myMAC (127.0.0.1) answers a ping"));
			assertTrue(log.logged("myMAC (127.0.0.1) port 3306"));
		}
	}
}
