/* Stand-in for ACS (not the ACS original): the lifecycle that the host drives for each component. */
package alma.acs.component;

import alma.acs.container.ContainerServices;

public interface ComponentLifecycle
{
	void initialize(ContainerServices containerServices);

	void execute();

	void cleanUp();
}
