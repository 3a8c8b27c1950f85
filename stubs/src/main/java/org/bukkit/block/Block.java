// Stand-in for the Minecraft server's plug-in API: one block of a world, a material and a data
// value. getState().getData().toItemStack() gives the block as an item, its data as durability.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private int data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public int getData() {
		return data;
	}

	public void setType(Material type, int data) {
		this.type = type;
		this.data = data;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Chunk getChunk() {
		return getLocation().getChunk();
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.modX, face.modY, face.modZ);
	}

	public State getState() {
		return new State(new ItemStack(type, 1, (short) data));
	}

	public static class State {
		private final ItemStack item;

		State(ItemStack item) {
			this.item = item;
		}

		/**
		 * Gives the state itself, unlike Bukkit, where getData gives a separate MaterialData.
		 */
		public State getData() {
			return this;
		}

		public ItemStack toItemStack() {
			return item;
		}
	}
}
