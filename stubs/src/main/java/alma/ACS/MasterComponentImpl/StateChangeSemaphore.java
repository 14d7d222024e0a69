/* Stand-in for ACS (not the ACS original): counts the state changes that a StateChangeListener is told of. */
package alma.ACS.MasterComponentImpl;

public class StateChangeSemaphore
{
	private int m_changes;

	public synchronized void reset()
	{
		m_changes = 0;
	}

	synchronized void stateChanged()
	{
		m_changes++;
		notifyAll();
	}

	/** Blocks until count state changes have come since the last reset. */
	public synchronized void waitForStateChanges(int count) throws InterruptedException
	{
		while (m_changes < count) {
			wait();
		}
	}
}
