/* Stand-in for the ACS alarm service (not the ACS original): one alarm, named by fault family, member and code. */
package alma.alarmsystem.source;

import java.sql.Timestamp;

public class ACSFaultState
{
	final String family;
	final String member;
	final int code;
	String descriptor;
	Timestamp userTimestamp;

	ACSFaultState(String family, String member, int code)
	{
		this.family = family;
		this.member = member;
		this.code = code;
	}

	/** ACTIVE raises the alarm, TERMINATE clears it. */
	public void setDescriptor(String descriptor)
	{
		this.descriptor = descriptor;
	}

	public void setUserTimestamp(Timestamp userTimestamp)
	{
		this.userTimestamp = userTimestamp;
	}
}
