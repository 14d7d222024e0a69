package lanvalix.test.testPingComp1Impl;

import alma.acs.component.ComponentImplBase;

import lanvalix.test.testPingComp1Operations;

import java.io.IOException;

import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;

/**
 * The testPingComp1 component. Its resource is the host and port given by the system properties
 * testPingComp1.resourceHost (localhost by default) and testPingComp1.resourcePort (3306).
 */
public class testPingComp1Impl extends ComponentImplBase implements testPingComp1Operations
{
	public String sayHello()
	{
		m_logger.info("sayHello called");
		return "Hello from " + name();
	}

	/**
	 * The inout double comes back doubled and the out int is the length of the in string.
	 */
	public String sayHelloWithParameters(String inString, DoubleHolder inoutDouble, IntHolder outInt)
	{
		inoutDouble.value = inoutDouble.value * 2;
		outInt.value = inString.length();
		return "Hello " + inString + " from " + name();
	}

	/**
	 * Answers whether the resource's host answers a ping and its port accepts a connection.
	 */
	public boolean ping(boolean fast, boolean recursive, int id)
	{
		pingResourseIP resource = new pingResourseIP(m_logger, name(),
				System.getProperty("testPingComp1.resourceHost", "localhost"));
		try {
			return resource.sendPingRequest()
					&& resource.isSocketAlive(Integer.getInteger("testPingComp1.resourcePort", 3306), 1000);
		} catch (IOException ex) {
			m_logger.warning("Could not ping the resource of " + name() + ": " + ex);
			return false;
		}
	}
}
