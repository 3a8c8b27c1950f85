// Stand-in for the Minecraft server's plug-in API: a player right-clicking a spot on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
	/**
	 * Unlike Bukkit, there is no getClickedPosition.
	 */
	public PlayerInteractAtEntityEvent(Player player, Entity clicked) {
		super(player, clicked);
	}
}
