package lanvalix.test;

public interface testPingComp1Operations  extends alma.ACS.ACSComponentOperations, alma.ACS.PingableResourceOperations
{
  /**
   * Declared in an interface, so implicitly public static final.
   */
  String CHANNELNAME_TEST = "testChannel";

  String sayHello ();

  /*
	 * Method of testPingComponent that has parameters and both an "in/out"
	 * parameter and an "out" parameter.
	 */
  String sayHelloWithParameters (String inString, org.omg.CORBA.DoubleHolder inoutDouble, org.omg.CORBA.IntHolder outInt);
} // interface testPingComp1Operations
