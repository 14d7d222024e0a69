/*
 * Stand-in for ACS (not the ACS original): manager and container in one process. It serves the
 * components named on its command line as NAME=ComponentHelper class, creates each through its
 * helper when it is first asked for, and publishes its manager at
 * corbaloc::127.0.0.1:<port>/Manager, the port being the system property acs.port (3000 by default).
 */
package alma.acs.container;

import alma.ACS.ManagerPOA;
import alma.acs.component.ComponentLifecycle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

public class AcsHost extends ManagerPOA
{
	private static final Logger LOGGER = Logger.getLogger(AcsHost.class.getName());

	private final POA m_poa;
	private final Map<String, String> m_helperClasses = new LinkedHashMap<>();
	private final Map<String, ComponentLifecycle> m_impls = new HashMap<>();
	private final Map<String, org.omg.CORBA.Object> m_components = new HashMap<>();

	private AcsHost(POA poa)
	{
		m_poa = poa;
	}

	public static void main(String[] args) throws Exception
	{
		start(Integer.getInteger("acs.port", 3000), args).run();
	}

	/** Starts a host listening on 127.0.0.1 at the port; the ORB is returned to run or shut down. */
	public static ORB start(int port, String... components) throws Exception
	{
		Properties props = new Properties();
		props.setProperty("OAIAddr", "127.0.0.1");
		props.setProperty("OAPort", String.valueOf(port));
		ORB orb = ORB.init(new String[0], props);
		POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();
		AcsHost host = new AcsHost(poa);
		for (String component : components) {
			String[] nameAndHelper = component.split("=", 2);
			host.m_helperClasses.put(nameAndHelper[0], nameAndHelper[1]);
		}
		((org.jacorb.orb.ORB) orb).addObjectKey("Manager", poa.servant_to_reference(host));
		LOGGER.info("Manager at corbaloc::127.0.0.1:" + port + "/Manager serves " + host.m_helperClasses.keySet());
		return orb;
	}

	public synchronized org.omg.CORBA.Object getComponent(String name)
	{
		if (!m_components.containsKey(name) && m_helperClasses.containsKey(name)) {
			try {
				ComponentHelper helper = (ComponentHelper) Class.forName(m_helperClasses.get(name))
						.getConstructor(Logger.class).newInstance(LOGGER);
				ComponentLifecycle impl = helper._createComponentImpl();
				impl.initialize(new ContainerServicesImpl(name, Logger.getLogger(name), this, m_poa));
				impl.execute();
				Servant tie = helper._getPOATieClass().getConstructor(helper._getOperationsInterface()).newInstance(impl);
				m_components.put(name, m_poa.servant_to_reference(tie));
				m_impls.put(name, impl);
				LOGGER.info("Created component " + name);
			} catch (Exception ex) {
				LOGGER.log(Level.SEVERE, "Could not create component " + name, ex);
			}
		}
		return m_components.get(name);
	}

	public String[] componentNames()
	{
		return m_helperClasses.keySet().toArray(new String[0]);
	}

	/** Cleans the component up and deactivates it, so that the next request creates a fresh one. */
	public synchronized void releaseComponent(String name)
	{
		ComponentLifecycle impl = m_impls.remove(name);
		if (impl != null) {
			impl.cleanUp();
			try {
				m_poa.deactivate_object(m_poa.reference_to_id(m_components.remove(name)));
			} catch (UserException ex) {
				LOGGER.warning("Could not deactivate component " + name + ": " + ex);
			}
			LOGGER.info("Released component " + name);
		}
	}
}
