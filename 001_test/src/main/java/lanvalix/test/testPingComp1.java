/*
 * Combines the operations interface with the CORBA object and ACS base interfaces into the type
 * clients hold.
 */
package lanvalix.test;

public interface testPingComp1 extends lanvalix.test.testPingComp1Operations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, alma.ACS.ACSComponent, alma.ACS.PingableResource 
{
} // interface testPingComp1
