/*
 * Dispatches incoming CORBA requests for the testMasterComp interface to the abstract operations
 * that a subclass supplies. _invoke looks up the operation name in a static table that is built
 * once at class load. It then reads any arguments from the request stream, calls the matching
 * method, and marshals either the result or a declared user exception into a reply obtained from
 * the response handler. _all_interfaces reports the repository ids the object supports, and both
 * _this overloads narrow this servant's object reference to the typed interface.
 */
package lanvalix.test;

import alma.ACS.CharacteristicComponentDescHelper;
import alma.ACS.ComponentStatesHelper;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.ACS.MasterComponentPackage.SubsystemStateEventHelper;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.NoSuchCharacteristicHelper;
import alma.ACS.ROstringSeqHelper;
import alma.ACS.stringSeqHelper;
import alma.ACSErrTypeCommon.IllegalStateEventEx;
import alma.ACSErrTypeCommon.IllegalStateEventExHelper;

import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosPropertyService.PropertySetHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/** Servant implementation skeleton
 */
public abstract class testMasterCompPOA extends Servant
 implements InvokeHandler, testMasterCompOperations
{
  /**
   * Maps each wire operation name to its case index in _invoke, including the "_get_" names used
   * for attribute reads. It is shared by all instances and filled only by the static block below.
   */
  static private final HashMap<String, Integer> m_opsHash = new HashMap<String, Integer>();
  static
  {
    m_opsHash.put ( "_get_name", 0 );
    m_opsHash.put ( "get_characteristic_by_name", 1 );
    m_opsHash.put ( "get_all_characteristics", 2 );
    m_opsHash.put ( "find_characteristic", 3 );
    m_opsHash.put ( "doTransition", 4 );
    m_opsHash.put ( "descriptor", 5 );
    m_opsHash.put ( "_get_currentStateHierarchy", 6 );
    m_opsHash.put ( "_get_componentState", 7 );
  }

  /**
   * Repository ids returned by _all_interfaces, with the most derived interface first, followed by
   * the inherited ACS interfaces.
   */
  private String[] ids = {
   "IDL:lanvalix/test/testMasterComp:1.0",
   "IDL:alma/ACS/CharacteristicComponent:1.0",
   "IDL:alma/ACS/CharacteristicModel:1.0",
   "IDL:alma/ACS/MasterComponent:1.0",
   "IDL:alma/ACS/ACSComponent:1.0",
   "IDL:alma/ACS/MasterComponentReadOnly:1.0"
 };
  /**
   * Narrows the object reference for this servant to testMasterComp; the overload below passes an
   * explicit ORB to _this_object.
   */
  public testMasterComp _this()
  {
    return testMasterCompHelper.narrow(_this_object());
  }

  public testMasterComp _this(ORB orb)
  {
    return testMasterCompHelper.narrow(_this_object(orb));
  }

  @Override
  public OutputStream _invoke (
  String method,
  InputStream _input,
  ResponseHandler handler
) throws SystemException
  {
    OutputStream out = null;
    // Any name missing from the table, such as a misspelt operation, gives null here and is
    // rejected with BAD_OPERATION before anything is read from _input.
    Integer opsIndex = m_opsHash.get ( method );
    if ( null == opsIndex )
      throw new BAD_OPERATION(method + " not found");
    switch ( opsIndex.intValue() )
     {
       case 0: // operation "_get_name"
       {
         //no input
         out = handler.createReply();
         out.write_string(this.name()); 
         break;
       }
       case 1: // operation "get_characteristic_by_name"
         // The reply stream is created only after the argument has been read. If the lookup throws
         // NoSuchCharacteristic, the reply is replaced by an exception reply that carries it.
         try
          {
            //read input arguments
            String characteristicName = _input.read_string();
            //Perform the request
            
            out = handler.createReply();
            out.write_any(this.get_characteristic_by_name(characteristicName)); 
          }
          catch (NoSuchCharacteristic noSuch)
          {
            out = handler.createExceptionReply();
            NoSuchCharacteristicHelper.write(out, noSuch); 
          }
          break;
       case 2: // operation "get_all_characteristics"
       {
         //no input
         out = handler.createReply();
         PropertySetHelper.write(out, this.get_all_characteristics()); 
         break;
       }
       case 3: // operation "find_characteristic"
       {
         //read input arguments
         String characteristicName = _input.read_string();
         //Perform the request
         
         out = handler.createReply();
         stringSeqHelper.write(out, this.find_characteristic(characteristicName)); 
         break;
       }
       case 4: // operation "doTransition"
       {
         // The normal reply is created before the call because doTransition returns nothing to
         // write. If it throws IllegalStateEventEx, out is reassigned to an exception reply, so
         // the caller receives only the exception.
         try
          {
            //read input arguments
            SubsystemStateEvent event = SubsystemStateEventHelper.read(_input);
            //Perform the request
            out = handler.createReply();
            this.doTransition(event);
          }
          catch (IllegalStateEventEx ex)
          {
            out = handler.createExceptionReply();
            IllegalStateEventExHelper.write(out, ex); 
          }
          break;
       }
       case 5: // operation "descriptor"
       {
         //no input
         out = handler.createReply();
         CharacteristicComponentDescHelper.write(out, this.descriptor()); 
         break;
       }
       case 6: // operation "_get_currentStateHierarchy"
       {
         //no input
         out = handler.createReply();
         ROstringSeqHelper.write(out, this.currentStateHierarchy()); 
         break;
       }
       case 7: // operation "_get_componentState"
       {
         //no input
         out = handler.createReply();
         ComponentStatesHelper.write(out, this.componentState()); 
         break;
       }
       // Every index in m_opsHash is 0 to 7, so no mapped name reaches this branch; if it were
       // reached, out would stay null.
       default:
       {
         break;
       }
       
      }
     return out;
  }
  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Returns the same array on every call, whatever poa or objectId is given.
    return ids;
  }
} // class testMasterCompPOA
