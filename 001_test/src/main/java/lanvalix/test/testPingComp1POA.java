/*
 * Server-side skeleton for testPingComp1. The ORB calls _invoke with an operation name and a
 * request stream; _invoke unmarshals the arguments, calls the abstract operation that a subclass
 * implements, and writes the result into a reply created by the ResponseHandler. Names map to case
 * indices through one static table shared by all servants, so a new operation needs both a table
 * entry and a matching case. _this narrows the servant's object reference to the typed interface.
 */
package lanvalix.test;

public abstract class testPingComp1POA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, lanvalix.test.testPingComp1Operations
{

  private static final java.util.HashMap<String, Integer> m_opsHash = new java.util.HashMap<String, Integer> ();
  static
  {
    m_opsHash.put ( "_get_name", Integer.valueOf (0));
    m_opsHash.put ( "ping", Integer.valueOf (1));
    m_opsHash.put ( "sayHello", Integer.valueOf (2));
    m_opsHash.put ( "_get_componentState", Integer.valueOf (3));
    m_opsHash.put ( "sayHelloWithParameters", Integer.valueOf (4));
  }

  private String[] ids = {"IDL:lanvalix/test/testPingComp1:1.0", "IDL:alma/ACS/PingableResource:1.0", "IDL:alma/ACS/ACSComponent:1.0"};
  public lanvalix.test.testPingComp1 _this()
  {
    return lanvalix.test.testPingComp1Helper.narrow(
    super._this_object());
  }

  public lanvalix.test.testPingComp1 _this(org.omg.CORBA.ORB orb)
  {
    return lanvalix.test.testPingComp1Helper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
       throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    // An operation name not in the table raises BAD_OPERATION before anything is read from the
    // request.
    Integer opsIndex = m_opsHash.get ( method );
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

    switch ( opsIndex.intValue() )
    {
      case 0: // _get_name
      {
        _out = handler.createReply();

       _out.write_string(name());
        break;
      }

      case 1: // ping
      {
         // Consumed in the stub's write order, before the reply is created.
         boolean _arg0 = _input.read_boolean();
    boolean _arg1 = _input.read_boolean();
    int _arg2 = _input.read_long();
       _out = handler.createReply();
       _out.write_boolean(ping(_arg0, _arg1, _arg2));
        break;
      }

      case 2: // sayHello
      {
        _out = handler.createReply();

       _out.write_string(sayHello());
        break;
      }

      case 3: // _get_componentState
      {
        _out = handler.createReply();
        alma.ACS.ComponentStatesHelper.write (_out, componentState());
        break;
      }

      case 4: // sayHelloWithParameters
      {
        String _arg0 = _input.read_string();
       // The inout double comes from the request, but the out int starts at the holder's default
       // of 0 because the client sends nothing for it; after the call both holders are written
       // after the result string, in the order the stub reads them.
       org.omg.CORBA.DoubleHolder _arg1 = new org.omg.CORBA.DoubleHolder();
      _arg1._read(_input);
       org.omg.CORBA.IntHolder _arg2 = new org.omg.CORBA.IntHolder();
       _out = handler.createReply();

       String sayHelloWithParametersResult = sayHelloWithParameters(_arg0, _arg1, _arg2);
       _out.write_string(sayHelloWithParametersResult);
      _out.write_double(_arg1.value);
      _out.write_long(_arg2.value);
        break;
      }

    }

    return _out;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class testPingComp1POA
