/*
 * Deploys PPPPComponentHelper under the name PPPP in a TestHost and checks, through the
 * testPingComp1 interface, that it answers as the ping component does, with its own name in the
 * greetings.
 */
package lanvalix.test.PPPPImpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import alma.acs.container.TestHost;

import lanvalix.test.testPingComp1;
import lanvalix.test.testPingComp1Helper;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.IntHolder;

class PPPPComponentHelperTest
{
	@Test
	void ppppIsTheSameComponentUnderItsOwnName() throws Exception
	{
		try (TestHost host = new TestHost("PPPP=" + PPPPComponentHelper.class.getName())) {
			testPingComp1 pppp = testPingComp1Helper.narrow(host.getComponent("PPPP"));
			assertEquals("PPPP", pppp.name());
			assertEquals("Hello from PPPP", pppp.sayHello());
			DoubleHolder inoutDouble = new DoubleHolder(3);
			IntHolder outInt = new IntHolder();
			// 3 doubled gives 6 for the inout double, and "abc" has length 3 for the out int.
			assertEquals("Hello abc from PPPP", pppp.sayHelloWithParameters("abc", inoutDouble, outInt));
			assertEquals(6, inoutDouble.value);
			assertEquals(3, outInt.value);
		}
	}
}
