/*
 * Deploys one testPingComp1 in a TestHost for the whole class and calls it through a remote
 * reference, checking the greetings, the inout and out parameters, the ping of a local socket, and
 * the component's name and state.
 */
package lanvalix.test.testPingComp1Impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import alma.ACS.ComponentStates;
import alma.acs.container.TestHost;

import lanvalix.test.testPingComp1;
import lanvalix.test.testPingComp1Helper;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;

/**
 * testPingComp1 as the host creates it through testPingComp1ComponentHelper, called from another ORB.
 */
class testPingComp1ImplTest
{
	private static TestHost host;
	private static testPingComp1 component;

	@BeforeAll
	static void deploy() throws Exception
	{
		host = new TestHost("testPingComp1=" + testPingComp1ComponentHelper.class.getName());
		component = testPingComp1Helper.narrow(host.getComponent("testPingComp1"));
		// _is_local being false shows that the calls go through the ORB rather than straight to
		// the servant.
		assertFalse(((org.omg.CORBA.portable.ObjectImpl) component)._is_local());
	}

	@AfterAll
	static void undeploy()
	{
		host.close();
	}

	@Test
	void sayHello()
	{
		assertEquals("Hello from testPingComp1", component.sayHello());
	}

	@Test
	void sayHelloWithParametersChangesInoutAndOut()
	{
		// 1.25 doubled is 2.5 and "world" has length 5; the starting values show that both holders
		// are overwritten.
		DoubleHolder inoutDouble = new DoubleHolder(1.25);
		IntHolder outInt = new IntHolder(-1);
		assertEquals("Hello world from testPingComp1", component.sayHelloWithParameters("world", inoutDouble, outInt));
		assertEquals(2.5, inoutDouble.value);
		assertEquals(5, outInt.value);
	}

	@Test
	void pingAnswersWhetherTheResourceAnswers() throws Exception
	{
		// The component reads these properties on each ping, so setting them here redirects the
		// already running component.
		System.setProperty("testPingComp1.resourceHost", "127.0.0.1");
		try (ServerSocket resource = new ServerSocket(0)) {
			System.setProperty("testPingComp1.resourcePort", String.valueOf(resource.getLocalPort()));
			// The socket listens, so both the ping and the connection succeed.
			assertTrue(component.ping(false, false, 0));
		}
		// Once the try has closed the socket, the port refuses connections, so ping returns false.
		assertFalse(component.ping(false, false, 0));
	}

	@Test
	void nameAndStateOfTheDeployedComponent()
	{
		assertEquals("testPingComp1", component.name());
		// The host has already run initialize and execute, which leave the stub base class in
		// OPERATIONAL.
		assertEquals(ComponentStates.COMPSTATE_OPERATIONAL, component.componentState());
	}
}
