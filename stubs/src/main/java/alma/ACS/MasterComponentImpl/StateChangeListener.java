/* Stand-in for ACS (not the ACS original): follows the state hierarchy of a master component. */
package alma.ACS.MasterComponentImpl;

import alma.ACS.CBstringSeqHelper;
import alma.ACS.CBstringSeqPOA;
import alma.ACS.ROstringSeq;
import alma.acs.container.ContainerServices;

import java.util.logging.Logger;

public class StateChangeListener extends CBstringSeqPOA
{
	private final Logger m_logger;
	private final StateChangeSemaphore m_semaphore = new StateChangeSemaphore();
	private volatile String[] m_currentState;

	public StateChangeListener(Logger logger)
	{
		m_logger = logger;
	}

	/** Registers this listener as a monitor of the property, which tells it the current state at once. */
	public void createMonitor(ROstringSeq stateHierarchy, ContainerServices containerServices)
	{
		stateHierarchy.create_monitor(CBstringSeqHelper.narrow(containerServices.activateOffShoot(this)));
	}

	public void working(String[] value)
	{
		m_currentState = value;
		m_logger.fine("State changed to " + String.join("/", value));
		m_semaphore.stateChanged();
	}

	public String[] getCurrentState()
	{
		return m_currentState;
	}

	public StateChangeSemaphore getStateChangeSemaphore()
	{
		return m_semaphore;
	}
}
