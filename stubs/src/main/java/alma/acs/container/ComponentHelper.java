/*
 * Stand-in for ACS (not the ACS original): tells the host (AcsHost, same package) which
 * implementation, POA tie and operations interface make up a component.
 */
package alma.acs.container;

import alma.ACS.ACSComponentOperations;
import alma.acs.component.ComponentLifecycle;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

public abstract class ComponentHelper
{
	/** The helpers pass the container's logger on; the stand-in needs nothing from it. */
	public ComponentHelper(Logger containerLogger)
	{
	}

	protected abstract ComponentLifecycle _createComponentImpl();

	protected abstract Class<? extends Servant> _getPOATieClass();

	protected abstract Class<? extends ACSComponentOperations> _getOperationsInterface();
}
