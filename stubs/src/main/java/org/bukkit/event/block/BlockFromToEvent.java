// Stand-in for the Minecraft server's plug-in API: a liquid flowing from one block into another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockFromToEvent extends BlockEvent implements Cancellable {
	private final Block to;

	public BlockFromToEvent(Block from, Block to) {
		super(from);
		this.to = to;
	}

	public Block getToBlock() {
		return to;
	}
}
