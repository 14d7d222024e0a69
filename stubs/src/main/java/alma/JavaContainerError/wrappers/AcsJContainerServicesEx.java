/* Stand-in for ACS (not the ACS original): a request to the container services failed. */
package alma.JavaContainerError.wrappers;

public class AcsJContainerServicesEx extends Exception
{
	private static final long serialVersionUID = 1L;

	public AcsJContainerServicesEx(String contextInfo)
	{
		super(contextInfo);
	}

	public String getContextInfo()
	{
		return getMessage();
	}
}
