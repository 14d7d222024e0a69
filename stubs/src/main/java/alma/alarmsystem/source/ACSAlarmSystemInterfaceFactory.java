/*
 * Stand-in for the ACS alarm service (not the ACS original): there is no alarm server, so a source
 * logs every alarm pushed to it on the logger of this package.
 */
package alma.alarmsystem.source;

import java.util.logging.Logger;

public class ACSAlarmSystemInterfaceFactory
{
	private static final Logger LOGGER = Logger.getLogger(ACSAlarmSystemInterfaceFactory.class.getPackageName());

	public static ACSAlarmSystemInterface createSource(String sourceName)
	{
		return state -> LOGGER.info("Alarm from " + sourceName + ": " + state.family + "/" + state.member + "/"
				+ state.code + " " + state.descriptor + " at " + state.userTimestamp);
	}

	public static ACSFaultState createFaultState(String family, String member, int code)
	{
		return new ACSFaultState(family, member, code);
	}
}
