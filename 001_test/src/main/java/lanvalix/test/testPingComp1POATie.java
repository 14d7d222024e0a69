/*
 * Servant that forwards each of the five operations it dispatches to a separately supplied
 * testPingComp1Operations object, so an implementation can be served without extending
 * testPingComp1POA. Requests still arrive through the inherited _invoke, which calls these
 * forwarders. The delegate must be set before any request arrives, and it can be replaced later
 * through _delegate(…).
 */
package lanvalix.test;

public class testPingComp1POATie extends testPingComp1POA
{

  private testPingComp1Operations _delegate;

  private org.omg.PortableServer.POA _poa;
  public testPingComp1POATie(testPingComp1Operations delegate)
  {
    this._delegate = delegate;
  }

  public testPingComp1POATie(testPingComp1Operations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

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

  public testPingComp1Operations _delegate()
  {
    return this._delegate;
  }

  public void _delegate(testPingComp1Operations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA given at construction takes precedence; otherwise the inherited default is used.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public String name()
  {
    return _delegate.name();
  }

  public boolean ping(boolean fast, boolean recursive, int id)
  {
    return _delegate.ping(fast, recursive, id);
  }

  public String sayHello()
  {
    return _delegate.sayHello();
  }

  public alma.ACS.ComponentStates componentState()
  {
    return _delegate.componentState();
  }

  public String sayHelloWithParameters(String inString, org.omg.CORBA.DoubleHolder inoutDouble, org.omg.CORBA.IntHolder outInt)
  {
    return _delegate.sayHelloWithParameters(inString, inoutDouble, outInt);
  }

} // class testPingComp1POATie
