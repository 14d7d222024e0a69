/* Stand-in for the ACS alarm service (not the ACS original): a source that alarms are pushed to. */
package alma.alarmsystem.source;

public interface ACSAlarmSystemInterface
{
	void push(ACSFaultState state);
}
