/*
 * Lets any object that implements testMasterCompOperations be served without extending the
 * skeleton. Each operation dispatched by the inherited _invoke is forwarded unchanged to a
 * delegate, and the delegate's result or declared exception goes back through the skeleton's reply
 * handling. The delegate can be swapped at runtime, and a POA given at construction overrides the
 * inherited default.
 */
package lanvalix.test;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.ROstringSeq;
import alma.ACSErrTypeCommon.IllegalStateEventEx;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CosPropertyService.PropertySet;
import org.omg.PortableServer.POA;

/** "Tie" implementation skeleton, forwarding every operation to a delegate
 */
public class testMasterCompPOATie extends testMasterCompPOA
{
    /**
     * Receives every forwarded call; each forwarding method calls it directly, so it has to be set
     * before requests are dispatched.
     */
    private testMasterCompOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the inherited default.
     */
    private POA _poa;
    public testMasterCompPOATie(testMasterCompOperations delegate)
    {
        _delegate = delegate;
    }
    public testMasterCompPOATie(testMasterCompOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    @Override
    public testMasterComp _this()
    {
        return testMasterCompHelper.narrow(_this_object());
    }
    
    @Override
    public testMasterComp _this(ORB orb)
    {
        return testMasterCompHelper.narrow(_this_object(orb));
    }
    
    public testMasterCompOperations _delegate()
    {
        return _delegate;
    }
    
    /**
     * Requests dispatched after this call go to the new delegate.
     */
    public void _delegate(testMasterCompOperations delegate)
    {
        _delegate = delegate;
    }
    
    @Override
    public POA _default_POA()
    {
        if (_poa != null) 
            return _poa;
        else
            return super._default_POA();
    }
    
    @Override
    public String name()
    {
        return _delegate.name();
    }

    /**
   * Return the attribute value given by <characteristic_name>.
   */

    @Override
    public Any get_characteristic_by_name(String characteristicName) throws NoSuchCharacteristic
    {
        // A NoSuchCharacteristic from the delegate propagates to _invoke, which turns it into an
        // exception reply.
        return _delegate.get_characteristic_by_name(characteristicName);
    }

    /**
   * Return a list of reference to all exported attribute of the component.
   */

    @Override
    public PropertySet get_all_characteristics()
    {
        return _delegate.get_all_characteristics();
    }

    @Override
    public String[] find_characteristic(String characteristicName)
    {
        return _delegate.find_characteristic(characteristicName);
    }

    /**
   * Method used by the master component to execute a transition
   */

    @Override
    public void doTransition(SubsystemStateEvent event) throws IllegalStateEventEx
    {
        // An IllegalStateEventEx thrown by the delegate reaches _invoke unchanged and is sent to
        // the caller as a user exception.
        _delegate.doTransition(event);
    }

    @Override
    public CharacteristicComponentDesc descriptor()
    {
        return _delegate.descriptor();
    }

    /**
   * Component State Handling operations.
   */

    @Override
    public ROstringSeq currentStateHierarchy()
    {
        return _delegate.currentStateHierarchy();
    }

    @Override
    public ComponentStates componentState()
    {
        return _delegate.componentState();
    }


} // class testMasterCompPOATie
