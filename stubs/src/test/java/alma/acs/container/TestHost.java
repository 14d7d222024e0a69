package alma.acs.container;

import alma.acs.component.client.ComponentClient;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.omg.CORBA.ORB;

/**
 * For the modules' tests: a host on a free port of 127.0.0.1 with the given components, and a
 * client with its own ORB, so that every call crosses the wire.
 */
public class TestHost implements AutoCloseable
{
	public final String managerReference;
	public final ComponentClient client;
	private final ORB m_orb;

	public TestHost(String... components) throws Exception
	{
		int port = freePort();
		managerReference = "corbaloc::127.0.0.1:" + port + "/Manager";
		m_orb = AcsHost.start(port, components);
		client = new ComponentClient(Logger.getLogger("test"), managerReference, "test");
	}

	public static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Runs the main class in a child JVM with this JVM's classpath, the given JVM arguments and no
	 * MANAGER_REFERENCE in its environment; its output goes to target/child-jvm.log.
	 */
	public static int runInChildJvm(Class<?> mainClass, String... jvmArguments) throws Exception
	{
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path")));
		command.addAll(List.of(jvmArguments));
		command.add(mainClass.getName());
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target", "child-jvm.log")));
		builder.environment().remove("MANAGER_REFERENCE");
		Process process = builder.start();
		if (!process.waitFor(60, TimeUnit.SECONDS)) {
			process.destroyForcibly();
			throw new AssertionError(mainClass.getName() + " did not end");
		}
		return process.exitValue();
	}

	public org.omg.CORBA.Object getComponent(String name) throws Exception
	{
		return client.getContainerServices().getComponent(name);
	}

	public void close()
	{
		client.tearDown();
		m_orb.shutdown(true);
	}
}
