// Stand-in for the Minecraft server's plug-in API: a player moving to another place.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
	private final Location to;

	/**
	 * Unlike Bukkit, there is no getFrom or setTo, so a handler can cancel but not redirect.
	 */
	public PlayerMoveEvent(Player player, Location to) {
		super(player);
		this.to = to;
	}

	public Location getTo() {
		return to;
	}
}
