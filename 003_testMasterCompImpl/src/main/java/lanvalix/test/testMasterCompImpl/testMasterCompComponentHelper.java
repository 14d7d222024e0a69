/*
 * Container-side factory for this master component: the ComponentHelper base calls these hooks to
 * create the testMasterCompImpl instance, to get the generated POA tie class that wraps it as a
 * CORBA servant, and to get the operations interface it exposes.
 */
package lanvalix.test.testMasterCompImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.test.testMasterCompOperations;
import lanvalix.test.testMasterCompPOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

public class testMasterCompComponentHelper extends ComponentHelper {

	public testMasterCompComponentHelper(Logger logger) {
		super(logger);
	}

	protected ComponentLifecycle _createComponentImpl() {		
		return new testMasterCompImpl();
	}

	protected Class<? extends Servant> _getPOATieClass() {
		return testMasterCompPOATie.class;
	}

	protected Class<? extends ACSComponentOperations> _getOperationsInterface() {
		return testMasterCompOperations.class;
	}

}
