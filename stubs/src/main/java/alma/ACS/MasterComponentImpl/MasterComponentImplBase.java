/*
 * Stand-in for ACS (not the ACS original): base class of master components. doTransition runs the
 * matching action of getActionHandler() on one worker thread, in order. The three-level state
 * hierarchy moves to a transient state while the action runs and to a settled state after it, or
 * to an error state when the action throws; its monitors are told of every change.
 */
package alma.ACS.MasterComponentImpl;

import alma.ACS.ACSComponentOperations;
import alma.ACS.CBstringSeq;
import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.MasterComponentImpl.statemachine.AlmaSubsystemActions;
import alma.ACS.MasterComponentOperations;
import alma.ACS.MasterComponentPackage.SubsystemStateEvent;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.PingableResourceOperations;
import alma.ACS.ROstringSeq;
import alma.ACS.ROstringSeqHelper;
import alma.ACS.ROstringSeqPOA;
import alma.acs.component.ComponentImplBase;
import alma.acs.container.ContainerServices;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;

import org.omg.CORBA.Any;
import org.omg.CORBA.SystemException;
import org.omg.CosPropertyService.PropertySet;

public abstract class MasterComponentImplBase extends ComponentImplBase implements MasterComponentOperations
{
	/** Transient and settled state below AVAILABLE, indexed by SubsystemStateEvent value. */
	private static final String[][] STATES = {
		{ "OFFLINE/INITIALIZING_PASS1", "OFFLINE/PREINITIALIZED" },
		{ "OFFLINE/INITIALIZING_PASS2", "ONLINE/OPERATIONAL" },
		{ "ONLINE/REINITIALIZING", "ONLINE/OPERATIONAL" },
		{ "OFFLINE/SHUTTINGDOWN_PASS1", "OFFLINE/PRESHUTDOWN" },
		{ "OFFLINE/SHUTTINGDOWN_PASS2", "OFFLINE/SHUTDOWN" } };

	private final ExecutorService m_transitions = Executors.newSingleThreadExecutor();
	private final ScheduledExecutorService m_monitors = Executors.newSingleThreadScheduledExecutor();
	private final List<Future<?>> m_monitorChecks = new CopyOnWriteArrayList<>();
	private final StateHierarchy m_stateHierarchy = new StateHierarchy();
	private ROstringSeq m_stateHierarchyRef;

	protected abstract AlmaSubsystemActions getActionHandler();

	@Override
	public void initialize(ContainerServices containerServices)
	{
		super.initialize(containerServices);
		m_stateHierarchyRef = ROstringSeqHelper.narrow(containerServices.activateOffShoot(m_stateHierarchy));
	}

	@Override
	public void cleanUp()
	{
		stopMonitoringAllResources();
		m_transitions.shutdownNow();
		m_monitors.shutdownNow();
		super.cleanUp();
	}

	/** Queues the transition and returns; its state changes reach the monitors of currentStateHierarchy. */
	public void doTransition(SubsystemStateEvent event)
	{
		m_transitions.execute(() -> runTransition(event));
	}

	private void runTransition(SubsystemStateEvent event)
	{
		String[] states = STATES[event.value()];
		m_stateHierarchy.set(states[0]);
		AlmaSubsystemActions actions = getActionHandler();
		try {
			switch (event.value()) {
			case SubsystemStateEvent._SUBSYSEVENT_INITPASS1:
				actions.initSubsysPass1();
				break;
			case SubsystemStateEvent._SUBSYSEVENT_INITPASS2:
				actions.initSubsysPass2();
				break;
			case SubsystemStateEvent._SUBSYSEVENT_REINIT:
				actions.reinitSubsystem();
				break;
			case SubsystemStateEvent._SUBSYSEVENT_SHUTDOWNPASS1:
				actions.shutDownSubsysPass1();
				break;
			default:
				actions.shutDownSubsysPass2();
			}
			m_stateHierarchy.set(states[1]);
		} catch (Exception ex) {
			m_logger.log(Level.SEVERE, "Transition " + event + " failed", ex);
			m_stateHierarchy.set("ERROR/" + event);
		}
	}

	public ROstringSeq currentStateHierarchy()
	{
		return m_stateHierarchyRef;
	}

	/** Checks about once a second that the resource answers its ping. */
	protected <T extends PingableResourceOperations> void monitorPingableResource(T resource, String name,
			DefaultResourceErrorHandler<T> handler)
	{
		m_logger.info("Monitoring resource " + name);
		monitor(resource, handler, () -> resource.ping(false, false, 0));
	}

	/** Checks about once a second that the component answers and is operational. */
	protected <T extends ACSComponentOperations> void monitorComponent(T component, DefaultResourceErrorHandler<T> handler)
	{
		monitor(component, handler, () -> {
			ComponentStates state = component.componentState();
			if (state != ComponentStates.COMPSTATE_OPERATIONAL) {
				handler.badState(component, state.toString());
			}
			return true;
		});
	}

	private <T> void monitor(T resource, DefaultResourceErrorHandler<T> handler, BooleanSupplier check)
	{
		boolean[] unreachable = { false };
		m_monitorChecks.add(m_monitors.scheduleWithFixedDelay(() -> {
			boolean answers;
			try {
				answers = check.getAsBoolean();
			} catch (SystemException ex) {
				answers = false;
			}
			if (!answers && !unreachable[0]) {
				handler.resourceUnreachable(resource);
			} else if (answers && unreachable[0]) {
				handler.resourceRecovered(resource);
			}
			unreachable[0] = !answers;
		}, 1, 1, TimeUnit.SECONDS));
	}

	/** Ends every check without waiting for one that is running, which may be the caller. */
	protected void stopMonitoringAllResources()
	{
		m_monitorChecks.forEach(check -> check.cancel(false));
		m_monitorChecks.clear();
	}

	/** There are no characteristics. */
	public Any get_characteristic_by_name(String name) throws NoSuchCharacteristic
	{
		throw new NoSuchCharacteristic(name, name());
	}

	public String[] find_characteristic(String reg_exp)
	{
		return new String[0];
	}

	public PropertySet get_all_characteristics()
	{
		return null;
	}

	public CharacteristicComponentDesc descriptor()
	{
		return new CharacteristicComponentDesc(name());
	}

	/** The currentStateHierarchy property, an offshoot of the master. */
	private class StateHierarchy extends ROstringSeqPOA
	{
		private String[] m_value = { "AVAILABLE", "OFFLINE", "SHUTDOWN" };
		private final List<CBstringSeq> m_callbacks = new ArrayList<>();

		/** The callback is told the current value at once, then every new one. */
		public synchronized void create_monitor(CBstringSeq cb)
		{
			cb.working(m_value);
			m_callbacks.add(cb);
		}

		synchronized void set(String state)
		{
			m_value = ("AVAILABLE/" + state).split("/");
			m_logger.info("State hierarchy: " + String.join("/", m_value));
			// A callback whose client is gone is dropped.
			m_callbacks.removeIf(cb -> {
				try {
					cb.working(m_value);
					return false;
				} catch (SystemException ex) {
					return true;
				}
			});
		}
	}

	/** Logs what the monitors find; a master's own handler extends it. */
	public static class DefaultResourceErrorHandler<T>
	{
		private final MasterComponentImplBase m_master;
		protected final String resourceName;
		protected final boolean isComponent;

		public DefaultResourceErrorHandler(MasterComponentImplBase master, String resourceName, boolean isComponent)
		{
			m_master = master;
			this.resourceName = resourceName;
			this.isComponent = isComponent;
		}

		private String describe()
		{
			return (isComponent ? "Component" : "Resource") + " '" + resourceName + "'";
		}

		/** Called once when the resource stops answering; the monitor goes on checking whatever it returns. */
		public boolean resourceUnreachable(T resource)
		{
			m_master.m_logger.warning(describe() + " is unreachable");
			return true;
		}

		/** Called at each check that finds the component in a state other than operational. */
		public void badState(T resource, String stateProperty)
		{
			m_master.m_logger.warning(describe() + " is in state " + stateProperty);
		}

		/** Called once when the resource answers again. */
		public void resourceRecovered(T resource)
		{
			m_master.m_logger.info(describe() + " has recovered");
		}
	}
}
