package lanvalix.test.testPingComp1Impl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.test.testPingComp1Operations;
import lanvalix.test.testPingComp1POATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/** 
 * This class is used by the container to create the component.
 * 
 * The ComponentHelper base class defines how instances
 * of the class testPingComp1Impl can be incarnated as a CORBA object
 * by the container.
 * 
 * @see alma.acs.container.ContainerServices
 * @see alma.acs.container.ComponentHelper
 */
public class testPingComp1ComponentHelper extends ComponentHelper
{
	public testPingComp1ComponentHelper(Logger containerLogger)
	{
		super(containerLogger);
	}
	
	/** 
	 * This method is the one that the container (the ACS container class) will call 
	 * to create an instance of the implementation class (normally a subclass of ComponentLifecycle)
	 *
	 * @see alma.acs.container.ComponentHelper#_createComponentImpl()
	 */
	@Override
	protected ComponentLifecycle _createComponentImpl() {
		// Returns a new object on every call, so each created component gets its own
		// implementation instance.
		return new testPingComp1Impl();
	}
    
	/**
	 * Required in order to transform the raw component into a CORBA object
	 * that responds to remote invocations.
	 * @see alma.acs.container.ComponentHelper#_getPOATieClass()
	 */
	protected Class<? extends Servant> _getPOATieClass()
	{
		return testPingComp1POATie.class;		
	}
    /**
     * The tie class returned by _getPOATieClass delegates remote calls through this interface, so
     * testPingComp1Impl must implement testPingComp1Operations or the container cannot wire the
     * component.
     */
    @Override
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
		return testPingComp1Operations.class;
	}
}
