package alma.acs.container;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * For the modules' tests: keeps every message logged in this JVM from its creation until close.
 */
public class LogWatch extends Handler implements AutoCloseable
{
	private final List<String> m_messages = new ArrayList<>();

	public LogWatch()
	{
		Logger.getLogger("").addHandler(this);
	}

	@Override
	public synchronized void publish(LogRecord record)
	{
		m_messages.add(record.getMessage());
		notifyAll();
	}

	/** Waits up to 30 s for a message that contains the text; the messages before it are dropped. */
	public synchronized void await(String text) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			for (int i = 0; i < m_messages.size(); i++) {
				if (m_messages.get(i).contains(text)) {
					m_messages.subList(0, i + 1).clear();
					return;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0) {
				throw new AssertionError("Not logged: " + text);
			}
			wait(left);
		}
	}

	public synchronized boolean logged(String text)
	{
		return m_messages.stream().anyMatch(message -> message.contains(text));
	}

	@Override
	public void flush()
	{
	}

	@Override
	public void close()
	{
		Logger.getLogger("").removeHandler(this);
	}
}
