/* Stand-in for ACS (not the ACS original): what a component or a client asks of the framework. */
package alma.acs.container;

import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;

import java.util.logging.Logger;

import org.omg.PortableServer.Servant;

public interface ContainerServices
{
	String getName();

	Logger getLogger();

	/** The component deployed under this name, created on first request. */
	org.omg.CORBA.Object getComponent(String curl) throws AcsJContainerServicesEx;

	/** The deployed names that match curlWildcard (null matches all); the type is not checked. */
	String[] findComponents(String curlWildcard, String typeWildcard);

	void releaseComponent(String curl);

	/** Activates a servant that belongs to this component or client, such as a property or a callback. */
	org.omg.CORBA.Object activateOffShoot(Servant servant);
}
