/*
 * Builds 27-slot chest menus for picking a Baan, with the same six jobs in slots 10 to 15. The
 * one-argument versions take each item's color from the Baan entries. The target versions use
 * fixed ChatColors and put the target's name in the title. The primary and secondary menus differ
 * only in their titles, and getItem builds every item with a bold colored name and lore tinted in
 * the same color.
 */
package ga.ThunderCraft.MineNation.Inventorys;

import ga.ThunderCraft.MineNation.extra.Baan;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Beroepen {
	
	public static void open(Player player){
		// 27 slots make three rows of nine, so slots 10 to 15 fill the middle row from its second
		// column to its seventh.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "" + ChatColor.BOLD + "Kies een beroep");
		
		inv.setItem(10, getItem(Material.WOOD_PICKAXE, Baan.Mijnwerker.color, "Mijnwerker", "Als Mijnwerker zorg jij voor", "genoeg steen."));
		inv.setItem(11, getItem(Material.WOOD_AXE, Baan.Houthakker.color, "Houthakker", "Als Houthakker zorg jij voor", "genoeg hout."));
		inv.setItem(12, getItem(Material.WORKBENCH, Baan.Bouwer.color, "Bouwer", "Als Bouwer zorg jij voor", "bouwwerken."));
		inv.setItem(13, getItem(Material.ANVIL, Baan.Smid.color, "Smid", "Als Smid zorg jij voor", "materialen om te werken."));
		inv.setItem(14, getItem(Material.WOOD_SWORD, Baan.Soldaat.color, "Soldaat", "Als Soldaat zorg jij voor", "bescherming voor je vrienden."));
		inv.setItem(15, getItem(Material.WHEAT, Baan.Boer.color, "Boer", "Als Boer zorg jij voor", "eten voor je vrienden."));
		
		player.openInventory(inv);
	}

	public static void openSec(Player player){
		// The items match open(Player) exactly, so only this title tells the two menus apart.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "" + ChatColor.BOLD + "Kies een secondery beroep");
		
		inv.setItem(10, getItem(Material.WOOD_PICKAXE, Baan.Mijnwerker.color, "Mijnwerker", "Als Mijnwerker zorg jij voor", "genoeg steen."));
		inv.setItem(11, getItem(Material.WOOD_AXE, Baan.Houthakker.color, "Houthakker", "Als Houthakker zorg jij voor", "genoeg hout."));
		inv.setItem(12, getItem(Material.WORKBENCH, Baan.Bouwer.color, "Bouwer", "Als Bouwer zorg jij voor", "bouwwerken."));
		inv.setItem(13, getItem(Material.ANVIL, Baan.Smid.color, "Smid", "Als Smid zorg jij voor", "materialen om te werken."));
		inv.setItem(14, getItem(Material.WOOD_SWORD, Baan.Soldaat.color, "Soldaat", "Als Soldaat zorg jij voor", "bescherming voor je vrienden."));
		inv.setItem(15, getItem(Material.WHEAT, Baan.Boer.color, "Boer", "Als Boer zorg jij voor", "eten voor je vrienden."));
		
		player.openInventory(inv);
	}
	
	public static void open(Player player, OfflinePlayer target){
		// Only getName() is read from the target, so an offline player is enough.
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "" + ChatColor.BOLD + "Kies een beroep voor " + target.getName());
		
		// The colors here are fixed constants, not read from Baan, so changing a Baan color does
		// not affect these menus.
		inv.setItem(10, getItem(Material.WOOD_PICKAXE, ChatColor.GRAY, "Mijnwerker", "Als Mijnwerker zorg jij voor", "genoeg steen."));
		inv.setItem(11, getItem(Material.WOOD_AXE, ChatColor.DARK_GREEN, "Houthakker", "Als Houthakker zorg jij voor", "genoeg hout."));
		inv.setItem(12, getItem(Material.WORKBENCH, ChatColor.YELLOW, "Bouwer", "Als Bouwer zorg jij voor", "bouwwerken."));
		inv.setItem(13, getItem(Material.ANVIL, ChatColor.WHITE, "Smid", "Als Smid zorg jij voor", "materialen om te werken."));
		inv.setItem(14, getItem(Material.WOOD_SWORD, ChatColor.BLUE, "Soldaat", "Als Soldaat zorg jij voor", "bescherming voor je vrienden."));
		inv.setItem(15, getItem(Material.WHEAT, ChatColor.GOLD, "Boer", "Als Boer zorg jij voor", "eten voor je vrienden."));
		
		player.openInventory(inv);
	}
	
	public static void openSec(Player player, OfflinePlayer target){
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "" + ChatColor.BOLD + "Kies een secondery beroep voor " + target.getName());
		
		inv.setItem(10, getItem(Material.WOOD_PICKAXE, ChatColor.GRAY, "Mijnwerker", "Als Mijnwerker zorg jij voor", "genoeg steen."));
		inv.setItem(11, getItem(Material.WOOD_AXE, ChatColor.DARK_GREEN, "Houthakker", "Als Houthakker zorg jij voor", "genoeg hout."));
		inv.setItem(12, getItem(Material.WORKBENCH, ChatColor.YELLOW, "Bouwer", "Als Bouwer zorg jij voor", "bouwwerken."));
		inv.setItem(13, getItem(Material.ANVIL, ChatColor.WHITE, "Smid", "Als Smid zorg jij voor", "materialen om te werken."));
		inv.setItem(14, getItem(Material.WOOD_SWORD, ChatColor.BLUE, "Soldaat", "Als Soldaat zorg jij voor", "bescherming voor je vrienden."));
		inv.setItem(15, getItem(Material.WHEAT, ChatColor.GOLD, "Boer", "Als Boer zorg jij voor", "eten voor je vrienden."));
		
		player.openInventory(inv);
	}
	
	/**
	 * Each varargs string becomes one lore line, prefixed with the same color as the name; with no
	 * extra strings the lore list is empty.
	 */
	private static ItemStack getItem(Material mat, ChatColor color, String name, String... args){
		ItemStack is = new ItemStack(mat);
		List<String> lore = new ArrayList<String>();
		for(String arg : args){
			lore.add(color + arg);
		}
		ItemMeta ism = is.getItemMeta();
		// The empty string forces string concatenation before BOLD is added.
		ism.setDisplayName(color + "" + ChatColor.BOLD + name);
		ism.setLore(lore);
		is.setItemMeta(ism);
		return is;
	}
	
}
