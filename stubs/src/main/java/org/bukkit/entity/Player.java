// Stand-in for the Minecraft server's plug-in API: a player who is online.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only a few of the methods that Bukkit's Player has.
 */
public interface Player extends LivingEntity, OfflinePlayer, CommandSender {
	boolean hasPermission(String permission);

	GameMode getGameMode();

	/** The experience level. */
	int getLevel();

	Inventory getInventory();

	ItemStack getItemInHand();

	void updateInventory();

	void openInventory(Inventory inventory);

	void closeInventory();

	void sendTitle(String title, String subtitle);

	void setPlayerListName(String name);

	void setScoreboard(Scoreboard scoreboard);

	void kickPlayer(String reason);
}
