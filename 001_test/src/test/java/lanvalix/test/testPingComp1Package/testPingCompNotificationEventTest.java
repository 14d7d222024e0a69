/*
 * Checks that a testPingCompNotificationEvent keeps its timestamp, msgtype and txt when carried
 * two ways through a local ORB: inserted into and extracted from an Any by its Helper, and written
 * by one Holder to an output stream and read back by another.
 */
package lanvalix.test.testPingComp1Package;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;

import org.junit.jupiter.api.Test;

class testPingCompNotificationEventTest
{
	private static void assertSameEvent(testPingCompNotificationEvent expected, testPingCompNotificationEvent actual)
	{
		assertEquals(expected.timestamp, actual.timestamp);
		assertEquals(expected.msgtype, actual.msgtype);
		assertEquals(expected.txt, actual.txt);
	}

	@Test
	void anyAndHolderKeepAllThreeFields() throws Exception
	{
		// A fresh ORB for this test; the finally block destroys it even when an assertion fails.
		ORB orb = ORB.init(new String[0], null);
		try {
			testPingCompNotificationEvent event = new testPingCompNotificationEvent("2026-12-17T10:00", "INFO", "hello");
			Any any = orb.create_any();
			testPingCompNotificationEventHelper.insert(any, event);
			// The Any's TypeCode must carry the repository id that the Helper reports.
			assertEquals(testPingCompNotificationEventHelper.id(), any.type().id());
			assertSameEvent(event, testPingCompNotificationEventHelper.extract(any));

			org.omg.CORBA.portable.OutputStream out = orb.create_any().create_output_stream();
			new testPingCompNotificationEventHolder(event)._write(out);
			testPingCompNotificationEventHolder holder = new testPingCompNotificationEventHolder();
			holder._read(out.create_input_stream());
			assertSameEvent(event, holder.value);
		} finally {
			orb.destroy();
		}
	}
}
