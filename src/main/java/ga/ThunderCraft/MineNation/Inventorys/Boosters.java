/*
 * Opens a menu of three boosters in slots 11, 13 and 15. Each stack's size shows how many of that
 * booster the player holds, taken from getBooster() indexes 0 to 2. The names show NormalBooster
 * times 2, 3 and 4.
 */
package ga.ThunderCraft.MineNation.Inventorys;

import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Boosters {
	
	public static void open(Player player){
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Selecteer een booster");
		
		playerData pdata = playerData.getPlayerData(player);
		// With NormalBooster at 2, this item would be named "4x Booster".
		inv.setItem(11, getItem(1,Material.EXP_BOTTLE, pdata.getBooster()[0], ChatColor.RED + getString(MineNation.NormalBooster*2) + "x Booster"));
		inv.setItem(13, getItem(2,Material.EXP_BOTTLE, pdata.getBooster()[1], ChatColor.RED + getString(MineNation.NormalBooster*3) + "x Booster"));
		inv.setItem(15, getItem(3,Material.EXP_BOTTLE, pdata.getBooster()[2], ChatColor.RED + getString(MineNation.NormalBooster*4) + "x Booster"));
		
		player.openInventory(inv);
	}
	
	private static String getString(int i){
		return i + "";
	}
	
	private static ItemStack getItem(int booster, Material mat, int amount, String name, String... Lore){
		ItemStack is = new ItemStack(mat, amount);
		ItemMeta ism = is.getItemMeta();
		// A count of 0 still shows one item, so the slot is never empty.
		if(amount == 0){
			is.setAmount(1);
		}
		// Stacks are capped at 64, so holding 100 boosters shows 64.
		if(amount > 64){ is.setAmount(64); }
		ism.setDisplayName(name);
		ism.setLore(Arrays.asList(Lore));
		is.setItemMeta(ism);
		return is;
	}
	
}
