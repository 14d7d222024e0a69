/*
 * Plain CORBA IDL struct for a notification event, holding three string fields. Each field starts
 * as an empty string, so a no-argument instance can be marshalled before being filled.
 */
package lanvalix.test.testPingComp1Package;

/**
 * lanvalix/test/testPingComp1Package/testPingCompNotificationEvent.java
 */

//Notification Event

final public class testPingCompNotificationEvent implements org.omg.CORBA.portable.IDLEntity
{
    private static final long serialVersionUID = 1L;
	public testPingCompNotificationEvent () {}
    public String timestamp = "";
    public String msgtype = "";
    public String txt = "";
    public testPingCompNotificationEvent (String _timestamp, String _msgtype, String _txt)
    {
	timestamp = _timestamp;
	msgtype = _msgtype;
	txt = _txt;
    }
} // class testPingCompNotificationEvent
