/*
 * Gives the container what it needs to serve TESTMASTERCOMP: a new testMasterCompImpl, the POA tie
 * class that wraps it and the operations interface whose type the tie's constructor takes.
 */
package lanvalix.test.testMasterCompImpl;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;
import alma.acs.container.ComponentHelper;

import lanvalix.test.testMasterCompOperations;
import lanvalix.test.testMasterCompPOATie;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

/**
 * Lets the container create this module's testMasterCompImpl as TESTMASTERCOMP.
 */
public class testMasterCompComponentHelper extends ComponentHelper {

	public testMasterCompComponentHelper(Logger logger) {
		super(logger);
	}

	/**
	 * Returns a new instance on each call, so a component created again after a release starts
	 * fresh.
	 */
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
