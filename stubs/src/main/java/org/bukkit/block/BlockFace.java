// Stand-in for the Minecraft server's plug-in API: the six directions from a block to the next.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only the six axis faces; Bukkit's BlockFace also has diagonals and SELF.
	 */
	NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
