// Stand-in for the Minecraft server's plug-in API: the base of every event. The flag that a
// handler sets on an event that implements Cancellable is kept here.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
