// Stand-in for the Minecraft server's plug-in API: a player clicking a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory inventory;
	private final int slot;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory inventory, int slot, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
		this.current = current;
	}

	/**
	 * getWhoClicked gives a Player here, but Bukkit declares HumanEntity, so handlers there must
	 * cast.
	 */
	public Player getWhoClicked() {
		return who;
	}

	public Inventory getClickedInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
