/*
 * Tells the ACS container how to build this component: a testPingComp1Impl instance, exposed
 * through testPingComp1Operations and served by the testPingComp1POATie class.
 */
package lanvalix.test.PPPPImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.test.testPingComp1Impl.testPingComp1Impl;
import lanvalix.test.testPingComp1Operations;
import lanvalix.test.testPingComp1POATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

public class PPPPComponentHelper extends ComponentHelper
{

	public PPPPComponentHelper(Logger containerLogger)
	{
		super(containerLogger);
	}

	@Override
	protected ComponentLifecycle _createComponentImpl() 
	{
		// Each call returns a new instance, and the helper keeps no reference to it.
		return new testPingComp1Impl();
	}

	@Override
	protected Class<? extends ACSComponentOperations> _getOperationsInterface() 
	{
		return testPingComp1Operations.class ;
	}
	
	@Override
	protected Class<? extends Servant> _getPOATieClass()
	{
		// The tie class delegates to the operations interface named above, so these two classes
		// must be changed together.
		return testPingComp1POATie.class;
	}

}
