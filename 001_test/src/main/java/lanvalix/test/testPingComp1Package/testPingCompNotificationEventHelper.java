/*
 * Converts the notification event struct to and from CORBA streams and Any values, and builds its
 * TypeCode. write and read handle the three strings in one fixed order: timestamp, msgtype, txt.
 * insert and extract wrap that stream form in an Any, and type() is built once and then cached for
 * the class.
 */
package lanvalix.test.testPingComp1Package;

/**
 * lanvalix/test/testPingComp1Package/testPingCompNotificationEventHelper.java
 */

abstract public class testPingCompNotificationEventHelper
{
    private static volatile org.omg.CORBA.TypeCode _type;

    public static org.omg.CORBA.TypeCode type()
    {
	// Double-checked locking: the volatile field lets later callers skip the lock, and the second
	// check stops two threads from both building the TypeCode.
	if (_type == null) {
	    synchronized(testPingCompNotificationEventHelper.class) {
		if (_type == null) {
		    _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "testPingCompNotificationEvent", new org.omg.CORBA.StructMember[]{ 
													       new org.omg.CORBA.StructMember("timestamp", timestampFactory(), null),
													       new org.omg.CORBA.StructMember("msgtype", msgtypeFactory(), null),
													       new org.omg.CORBA.StructMember("txt", txtFactory(), null),
															});
		}
	    }
	}
	return _type;
    }

    private static org.omg.CORBA.TypeCode txtFactory()
    {
	// A bound of 0 makes this an unbounded string TypeCode.
	return org.omg.CORBA.ORB.init().create_string_tc(0);
    } // txtFactory()

    private static org.omg.CORBA.TypeCode msgtypeFactory()
    {
	return org.omg.CORBA.ORB.init().create_string_tc(0);
    } // msgtypeFactory()

    private static org.omg.CORBA.TypeCode timestampFactory()
    {
	return org.omg.CORBA.ORB.init().create_string_tc(0);
    } // timestampFactory()

    public static void insert(org.omg.CORBA.Any any, lanvalix.test.testPingComp1Package.testPingCompNotificationEvent t)
    {
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, t);
	// Reading the marshalled bytes back into the Any stores the value together with its TypeCode.
	any.read_value(out.create_input_stream(), type());
    }

    public static lanvalix.test.testPingComp1Package.testPingCompNotificationEvent extract(org.omg.CORBA.Any any)
    {
	org.omg.CORBA.portable.InputStream in = any.create_input_stream();
	try {
	    return read(in);
	} finally {
	    try {
		in.close();
	    } catch (java.io.IOException e) {
		// A close failure is rethrown unchecked, and that exception replaces any value the try
		// block was returning.
		throw new RuntimeException("Unexpected exception " + e.toString());
	    }
	}
    }

    public static String id()
    {
	return "IDL:lanvalix/test/testPingComp1/testPingCompNotificationEvent:1.0";
    }

    /**
     * The field order must match write, because the stream carries no field names.
     */
    public static lanvalix.test.testPingComp1Package.testPingCompNotificationEvent read(org.omg.CORBA.portable.InputStream _in)
    {
	lanvalix.test.testPingComp1Package.testPingCompNotificationEvent result = new lanvalix.test.testPingComp1Package.testPingCompNotificationEvent();
	result.timestamp = _in.read_string();
	result.msgtype = _in.read_string();
	result.txt = _in.read_string();
	return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, lanvalix.test.testPingComp1Package.testPingCompNotificationEvent value)
    {
	_out.write_string(value.timestamp);
	_out.write_string(value.msgtype);
	_out.write_string(value.txt);
    }
} // class testPingCompNotificationEventHelper
