// Stand-in for the Minecraft server: an online player, played from the stand-in's console. What
// the player is told or shown is printed on a line that starts with [name].
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class ServerPlayer extends ServerEntity implements Player {
	private final String name;
	private final UUID uuid;
	private final Inventory inventory = new Inventory(this, 36, "Inventory");
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private String listName, title = "";
	private boolean online = true;

	public ServerPlayer(int id, String name, UUID uuid, Location location) {
		super(id, EntityType.PLAYER, location);
		this.name = name;
		this.uuid = uuid;
		listName = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	@Override
	public boolean isOp() {
		return Bukkit.getServer().isOp(uuid);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Granted just when the player is op; Bukkit also grants a non-op any permission whose
		// default is true.
		return isOp();
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	@Override
	public int getLevel() {
		// Always level 0 in this stub, whatever the player has done; Bukkit gives the player's
		// real experience level.
		return 0;
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	/** The first hotbar slot is the hand. */
	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	/**
	 * Does nothing here; in Bukkit it sends the player's whole inventory to the client again.
	 */
	@Override
	public void updateInventory() {
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		sendMessage("menu: " + inventory.getName());
	}

	@Override
	public void closeInventory() {
		openInventory = null;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		this.title = title + " | " + subtitle;
		sendMessage("title: " + this.title);
	}

	public String getPlayerListName() {
		return listName;
	}

	@Override
	public void setPlayerListName(String name) {
		listName = name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public void kickPlayer(String reason) {
		Bukkit.getServer().kick(this, reason);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).getUniqueId());
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}
}
