// Stand-in for the Minecraft server's plug-in API: a furnace about to smelt an item into a result.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent extends Event implements Cancellable {
	/**
	 * Unlike Bukkit, there is no setResult, so a handler cannot change the smelted item.
	 */
	private final ItemStack result;

	public FurnaceSmeltEvent(ItemStack result) {
		this.result = result;
	}

	public ItemStack getResult() {
		return result;
	}
}
