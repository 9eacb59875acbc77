/*
 * Holds one queued PTZ command; CameraMessageHandler sends its command and param.
 */
package unnamed;

final class PtzCommand {
	
	final HomeMonitorPlayer owner;

	PtzCommand(HomeMonitorPlayer homeMonitorPlayer) {
		 
		this.owner = homeMonitorPlayer;
	}

	String param;
	String extra;
	String command;
	
}
