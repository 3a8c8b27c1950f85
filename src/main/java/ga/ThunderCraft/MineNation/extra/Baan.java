/*
 * Lists the jobs a player can hold, each with a chat color and zero or more icon materials (Geen
 * has none). Each enum constant is a single instance, so each team list is one shared, mutable
 * roster per job.
 */
package ga.ThunderCraft.MineNation.extra;

import static org.bukkit.ChatColor.*;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;

public enum Baan {
	
	Mijnwerker(DARK_AQUA, Material.WOOD_SPADE, Material.WOOD_PICKAXE), 
	Houthakker(DARK_GREEN, Material.WOOD_AXE),
	Bouwer(YELLOW, Material.WORKBENCH), 
	Smid(DARK_PURPLE, Material.ANVIL),
	Soldaat(BLUE, Material.WOOD_SWORD), 
	Boer(GOLD, Material.WOOD_HOE, Material.SEEDS), 
	Geen(LIGHT_PURPLE);
	
	public ChatColor color;
	public Material[] items;
	public ArrayList<OfflinePlayer> team = new ArrayList<>();
	
	Baan(ChatColor color, Material... items)
	{
		this.color = color;
		this.items = items;
	}
	
}
