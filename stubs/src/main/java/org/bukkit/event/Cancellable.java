// Stand-in for the Minecraft server's plug-in API: an event whose action a handler can stop.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
