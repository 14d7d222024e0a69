/* Stand-in for ACS (not the ACS original): a client's own ORB and its ContainerServices, reaching the host's manager. */
package alma.acs.component.client;

import alma.ACS.ManagerHelper;
import alma.acs.container.ContainerServices;
import alma.acs.container.ContainerServicesImpl;

import java.util.Properties;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class ComponentClient
{
	private final ORB m_orb;
	private final ContainerServices m_containerServices;

	public ComponentClient(Logger logger, String managerLoc, String clientName) throws Exception
	{
		Properties props = new Properties();
		props.setProperty("OAIAddr", "127.0.0.1");
		m_orb = ORB.init(new String[0], props);
		POA poa = POAHelper.narrow(m_orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();
		m_containerServices = new ContainerServicesImpl(clientName, logger,
				ManagerHelper.narrow(m_orb.string_to_object(managerLoc)), poa);
	}

	public ContainerServices getContainerServices()
	{
		return m_containerServices;
	}

	/**
	 * Only shuts the ORB down; ACS's ComponentClient also logs out of the manager first.
	 */
	public void tearDown()
	{
		m_orb.shutdown(true);
		m_orb.destroy();
	}
}
