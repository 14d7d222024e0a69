/* Stand-in for ACS (not the ACS original): ContainerServices of a component in the host or of a client. */
package alma.acs.container;

import alma.ACS.ManagerOperations;
import alma.JavaContainerError.wrappers.AcsJContainerServicesEx;

import java.util.Arrays;
import java.util.logging.Logger;

import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class ContainerServicesImpl implements ContainerServices
{
	private final String m_name;
	private final Logger m_logger;
	private final ManagerOperations m_manager;
	private final POA m_poa;

	public ContainerServicesImpl(String name, Logger logger, ManagerOperations manager, POA poa)
	{
		m_name = name;
		m_logger = logger;
		m_manager = manager;
		m_poa = poa;
	}

	public String getName()
	{
		return m_name;
	}

	public Logger getLogger()
	{
		return m_logger;
	}

	public org.omg.CORBA.Object getComponent(String curl) throws AcsJContainerServicesEx
	{
		org.omg.CORBA.Object component = m_manager.getComponent(curl);
		if (component == null) {
			throw new AcsJContainerServicesEx("Component '" + curl + "' is not deployed or could not be created");
		}
		return component;
	}

	public String[] findComponents(String curlWildcard, String typeWildcard)
	{
		// In this stub, curlWildcard matches only a name equal to it, with no wildcard patterns as
		// in ACS, so "*" finds nothing and only null returns every deployed name.
		return Arrays.stream(m_manager.componentNames())
				.filter(name -> curlWildcard == null || name.equals(curlWildcard)).toArray(String[]::new);
	}

	public void releaseComponent(String curl)
	{
		m_manager.releaseComponent(curl);
	}

	public org.omg.CORBA.Object activateOffShoot(Servant servant)
	{
		try {
			return m_poa.servant_to_reference(servant);
		} catch (UserException ex) {
			throw new IllegalStateException("Could not activate offshoot", ex);
		}
	}
}
