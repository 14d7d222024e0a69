/* Stand-in for ACS (not the ACS original): a state machine action failed. */
package alma.acs.genfw.runtime.sm;

public class AcsStateActionException extends Exception
{
	private static final long serialVersionUID = 1L;

	public AcsStateActionException(Throwable cause)
	{
		super(cause);
	}
}
