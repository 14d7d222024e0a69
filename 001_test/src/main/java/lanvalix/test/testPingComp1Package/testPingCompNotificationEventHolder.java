/*
 * Mutable container that lets a notification event be passed as an out or inout CORBA parameter.
 * _read and _write delegate to the helper, so each _read replaces value with a newly built struct.
 */
package lanvalix.test.testPingComp1Package;

/**
 * lanvalix/test/testPingComp1Package/testPingCompNotificationEventHolder.java
 */

final public class testPingCompNotificationEventHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * This stays null until it is set by the constructor or by _read, and _write passes it to the
     * helper as it is.
     */
    public lanvalix.test.testPingComp1Package.testPingCompNotificationEvent value;

    public testPingCompNotificationEventHolder()
    {
    }

    public testPingCompNotificationEventHolder(lanvalix.test.testPingComp1Package.testPingCompNotificationEvent initial) 
    {
	value = initial;
    }

    public org.omg.CORBA.TypeCode _type() 
    {
	return testPingCompNotificationEventHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _in) 
    {
	value = testPingCompNotificationEventHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out) 
    {
	testPingCompNotificationEventHelper.write(_out, value);
    } 

} // class testPingCompNotificationEventHolder
