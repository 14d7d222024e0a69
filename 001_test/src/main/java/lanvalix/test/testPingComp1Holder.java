/*
 * Mutable container that lets a testPingComp1 reference be passed as an out or inout argument; its
 * stream and TypeCode methods go through testPingComp1Helper, and value stays null until it is set
 * or read.
 */
package lanvalix.test;

public final class testPingComp1Holder implements org.omg.CORBA.portable.Streamable
{
  public lanvalix.test.testPingComp1 value = null;

  public testPingComp1Holder ()
  {
  }

  public testPingComp1Holder (lanvalix.test.testPingComp1 initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = lanvalix.test.testPingComp1Helper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    lanvalix.test.testPingComp1Helper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return lanvalix.test.testPingComp1Helper.type ();
  }

}
