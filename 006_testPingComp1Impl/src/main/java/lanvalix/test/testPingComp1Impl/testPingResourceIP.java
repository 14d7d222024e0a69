/*
 * Standalone entry point that builds a pingResourseIP for one host, then calls its sendPingRequest
 * and isSocketAlive in turn.
 */
package lanvalix.test.testPingComp1Impl;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.logging.Logger;

public class testPingResourceIP {

	public static void main(String[] args) throws UnknownHostException, IOException {
		Logger logger = Logger.getLogger(testPingResourceIP.class.getName());
		// The host is the first command-line argument when one is given, otherwise the fixed
		// default address.
		pingResourseIP  	resource = new  pingResourseIP(logger, "myMAC", args.length > 0 ? args[0] : "192.168.1.8");
		resource.sendPingRequest();
		resource.isSocketAlive(3306,2000 );
	}
	
}
