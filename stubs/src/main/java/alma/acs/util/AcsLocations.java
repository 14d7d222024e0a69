/* Stand-in for ACS (not the ACS original): where the manager is. */
package alma.acs.util;

public class AcsLocations
{
	/** MANAGER_REFERENCE as a system property or else from the environment; null when neither is set. */
	public static String figureOutManagerLocation()
	{
		return System.getProperty("MANAGER_REFERENCE", System.getenv("MANAGER_REFERENCE"));
	}
}
