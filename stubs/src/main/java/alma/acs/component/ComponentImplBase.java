/* Stand-in for ACS (not the ACS original): base class of component implementations. */
package alma.acs.component;

import alma.ACS.ACSComponentOperations;
import alma.ACS.ComponentStates;
import alma.acs.container.ContainerServices;

import java.util.logging.Logger;

public class ComponentImplBase implements ComponentLifecycle, ACSComponentOperations
{
	protected ContainerServices m_containerServices;
	protected Logger m_logger;
	private volatile ComponentStates m_state = ComponentStates.COMPSTATE_NEW;

	public void initialize(ContainerServices containerServices)
	{
		m_containerServices = containerServices;
		m_logger = containerServices.getLogger();
		m_state = ComponentStates.COMPSTATE_INITIALIZED;
	}

	public void execute()
	{
		m_state = ComponentStates.COMPSTATE_OPERATIONAL;
	}

	public void cleanUp()
	{
		m_state = ComponentStates.COMPSTATE_DEFUNCT;
	}

	public String name()
	{
		return m_containerServices.getName();
	}

	/**
	 * Returns the state this class sets itself; ACS's version asks the container's state manager.
	 */
	public ComponentStates componentState()
	{
		return m_state;
	}
}
