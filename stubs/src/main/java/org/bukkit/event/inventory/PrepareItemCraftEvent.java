// Stand-in for the Minecraft server's plug-in API: a player's crafting table shows the result of
// a recipe (none when the result is AIR: the grid forms no recipe); a handler may change that result.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PrepareItemCraftEvent extends Event {
	private final Recipe recipe;
	private final CraftingInventory inventory;

	public PrepareItemCraftEvent(Player player, ItemStack result) {
		recipe = result.getType() == Material.AIR ? null : new Recipe(result);
		inventory = new CraftingInventory(player, result);
	}

	public Recipe getRecipe() {
		return recipe;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}

	public static class Recipe {
		private final ItemStack result;

		Recipe(ItemStack result) {
			this.result = result;
		}

		public ItemStack getResult() {
			return result;
		}
	}

	public static class CraftingInventory extends Inventory {
		private ItemStack result;

		CraftingInventory(Player holder, ItemStack result) {
			super(holder, 10, "Crafting");
			this.result = result;
		}

		public ItemStack getResult() {
			return result;
		}

		public void setResult(ItemStack result) {
			this.result = result;
		}
	}
}
