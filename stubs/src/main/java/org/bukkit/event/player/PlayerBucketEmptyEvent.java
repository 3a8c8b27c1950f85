// Stand-in for the Minecraft server's plug-in API: a player emptying a bucket at a block.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {
	/**
	 * Unlike Bukkit, no clicked block, face or bucket is carried, only the player.
	 */
	public PlayerBucketEmptyEvent(Player player) {
		super(player);
	}
}
