/* Stand-in for ACS (not the ACS original): the actions that a master component's transitions run. */
package alma.ACS.MasterComponentImpl.statemachine;

import alma.acs.genfw.runtime.sm.AcsStateActionException;

public interface AlmaSubsystemActions
{
	void initSubsysPass1() throws AcsStateActionException;

	void initSubsysPass2() throws AcsStateActionException;

	void reinitSubsystem() throws AcsStateActionException;

	void shutDownSubsysPass1() throws AcsStateActionException;

	void shutDownSubsysPass2() throws AcsStateActionException;
}
