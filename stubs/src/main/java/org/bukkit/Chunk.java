// Stand-in for the Minecraft server's plug-in API: a 16 x 16 column of a world. The world hands
// out one object per chunk; its text (used by the plug-in as a YAML key) has no dot.
package org.bukkit;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	@Override
	public String toString() {
		return "Chunk{x=" + x + ",z=" + z + "}";
	}
}
