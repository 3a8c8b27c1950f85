// Stand-in for the Minecraft server's plug-in API: a world of blocks (AIR until set), its chunks
// and the mobs in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, Chunk> chunks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	public Chunk getChunkAt(int x, int z) {
		return chunks.computeIfAbsent(x + " " + z, k -> new Chunk(this, x, z));
	}

	public Chunk getChunkAt(Location location) {
		return getChunkAt(Math.floorDiv(location.getBlockX(), 16), Math.floorDiv(location.getBlockZ(), 16));
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getWorld() == this) players.add(player);
		}
		return players;
	}

	/** The mobs spawned in this world that are still alive. */
	public List<Entity> getEntities() {
		return entities;
	}

	public void dropItem(Location location, ItemStack item) {
		// Only prints a line; unlike Bukkit, no item entity is spawned and nothing is returned.
		Bukkit.getServer().print("[world] dropped " + item + " at " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ());
	}
}
