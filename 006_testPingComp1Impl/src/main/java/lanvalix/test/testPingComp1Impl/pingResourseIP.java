/*
 * Probes one address on behalf of a named resource: sendPingRequest asks whether the host is
 * reachable within two seconds, and isSocketAlive asks whether a TCP connection to a port opens
 * within the given timeout. Each logs its answer under the resource name and the address.
 */
package lanvalix.test.testPingComp1Impl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Logger;

/**
 * Checks whether a named resource at an address answers: the host a ping, a port a connection.
 */
public class pingResourseIP
{
	private final Logger m_logger;
	private final String name;
	private final String ip;

	public pingResourseIP(Logger logger, String name, String ip)
	{
		m_logger = logger;
		this.name = name;
		this.ip = ip;
	}

	public boolean sendPingRequest() throws IOException
	{
		// A host name that cannot be resolved throws UnknownHostException instead of returning
		// false.
		boolean reachable = InetAddress.getByName(ip).isReachable(2000);
		m_logger.info(name + " (" + ip + ") " + (reachable ? "answers" : "does not answer") + " a ping");
		return reachable;
	}

	public boolean isSocketAlive(int port, int timeoutMs)
	{
		boolean alive;
		// Any IOException, whether a refusal or a timeout, counts as not alive; try-with-resources
		// closes the socket either way.
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(ip, port), timeoutMs);
			alive = true;
		} catch (IOException ex) {
			alive = false;
		}
		m_logger.info(name + " (" + ip + ") port " + port + (alive ? " accepts" : " refuses") + " a connection");
		return alive;
	}
}
