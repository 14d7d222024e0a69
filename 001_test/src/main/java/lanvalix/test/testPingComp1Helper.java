/*
 * Static utilities for moving testPingComp1 references through CORBA. insert and extract wrap them
 * in an Any, read and write marshal them on streams, and narrow turns a generic object reference
 * into a typed one. narrow and unchecked_narrow both return the argument unchanged when it already
 * implements testPingComp1, and otherwise build a new _testPingComp1Stub that shares the
 * reference's delegate. Only narrow first asks the target whether it supports this repository id.
 */
package lanvalix.test;

abstract public class testPingComp1Helper
{
  private static String  _id = "IDL:lanvalix/test/testPingComp1:1.0";

  public static void insert (org.omg.CORBA.Any a, lanvalix.test.testPingComp1 that)
  {
    a.insert_Object (that);
  }

  public static lanvalix.test.testPingComp1 extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built lazily and then cached; synchronized so that concurrent first calls create only one
   * TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (lanvalix.test.testPingComp1Helper.id (), "testPingComp1");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static lanvalix.test.testPingComp1 read (org.omg.CORBA.portable.InputStream istream)
  {
    // The stub class is passed as the expected proxy type, and narrow then checks or wraps the
    // result.
    return narrow (istream.read_Object (_testPingComp1Stub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, lanvalix.test.testPingComp1 value)
  {
    ostream.write_Object (value);
  }

  public static lanvalix.test.testPingComp1 narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof lanvalix.test.testPingComp1)
      return (lanvalix.test.testPingComp1)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _testPingComp1Stub stub = new _testPingComp1Stub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static lanvalix.test.testPingComp1 unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof lanvalix.test.testPingComp1)
      return (lanvalix.test.testPingComp1)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _testPingComp1Stub stub = new _testPingComp1Stub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
