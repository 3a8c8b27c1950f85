// Stand-in for the Minecraft server's plug-in API: a player placed a block; the block is already
// set, and is put back as it was if the event is cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private final Player player;

	public BlockPlaceEvent(Block placed, Player player) {
		super(placed);
		this.player = player;
	}

	public Block getBlockPlaced() {
		return getBlock();
	}

	public Player getPlayer() {
		return player;
	}
}
