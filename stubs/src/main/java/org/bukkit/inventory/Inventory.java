// Stand-in for the Minecraft server's plug-in API: a titled grid of item slots, a menu or a
// player's own 36 slots. getItem gives the stored stack itself, or null for an empty slot.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {
	private final Player holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(Player holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public Player getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) return i;
		}
		return -1;
	}

	public int first(Material material) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].getType() == material) return i;
		}
		return -1;
	}

	public boolean contains(Material material, int amount) {
		int found = 0;
		for (ItemStack item : items) {
			if (item != null && item.getType() == material) found += item.getAmount();
		}
		return found >= amount;
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	/** Fills stacks of the same item up to 64, then empty slots; what does not fit is dropped. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int left = stack.getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < items.length && left > 0; i++) {
					if (pass == 0 ? !stack.isSimilar(items[i]) : items[i] != null) continue;
					if (items[i] == null) {
						items[i] = stack.clone();
						items[i].setAmount(0);
					}
					// All materials stack to 64 here, and leftovers vanish; Bukkit uses each
					// material's maximum and returns them.
					int moved = Math.min(left, 64 - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					left -= moved;
				}
			}
		}
	}
}
