/*
 * Builds 27-slot chest menus for the smith job from the SmithData entries listed under an Inv key,
 * opens them for the player and records that key in openInv so later code can tell which menu the
 * player has open. openStart copies each entry's name and lore as they are. open passes every
 * entry through setGood, which shows either a locked bedrock placeholder or the entry with its
 * required materials, depending on the player's level.
 */
package ga.ThunderCraft.MineNation.Inventorys;

import static org.bukkit.ChatColor.*;
import static ga.ThunderCraft.MineNation.extra.SmithData.openInv;

import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.SmithData;
import ga.ThunderCraft.MineNation.extra.SmithData.Inv;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Smith {
	
	/**
	 * Places each START entry at its own slot, so an entry that shares a slot with an earlier one
	 * overwrites it. No level check is made here.
	 */
	public static void openStart(Player player) {
		Inventory inv = Bukkit.createInventory(null, 3*9, ChatColor.GOLD+""+ChatColor.BOLD+"Maak een keuze:");
		for (SmithData data : SmithData.list.get(Inv.START))
		{
			ItemStack is = new ItemStack(data.material);
			ItemMeta ism = is.getItemMeta();
			List<String> l = new ArrayList<String>();
			ism.setDisplayName(data.name);
			for (String s : data.Lore)
			{
				l.add(s);
			}
			ism.setLore(l);
			is.setItemMeta(ism);
			inv.setItem(data.slot, is);
		}
		player.openInventory(inv);
		openInv.put(player, Inv.START);
	}
	
	public static void open(Player player, Inv inventory) {
		Inventory inv = Bukkit.createInventory(null, 3*9, ChatColor.GOLD+""+ChatColor.BOLD+"Maak een keuze:");
		for (SmithData data : SmithData.list.get(inventory))
		{
			inv.setItem(data.slot, setGood(data, player));
		}
		player.openInventory(inv);
		openInv.put(player, inventory);
	}
	
	/**
	 * Compares against the primary level when the player's primary Baan is Smid, and against
	 * getSecLevel otherwise. Each Lore entry must split on spaces into at least two words. "3
	 * iron_ingot" becomes "3 iron", and a three-word entry joins its second and third words with
	 * no space between them.
	 */
	private static ItemStack setGood(SmithData data, Player player) {
		playerData pdata = playerData.getPlayerData(player);
		ItemStack is = new ItemStack(data.material);
		ItemMeta ism = null;
		if (pdata.getBaan().equals(Baan.Smid)) 
		{
			if (data.Level > pdata.getLevel())
			{
				// Locked: the item is swapped for bedrock so the real material stays hidden, and
				// the required level is shown in dark red.
				is.setType(Material.BEDROCK);
				ism = is.getItemMeta();
				ism.setDisplayName(RED+"???");
				List<String> l = new ArrayList<String>();
				l.add(GRAY+"Deze actie is alleen beschikbaar voor "+WHITE+"Smid");
				l.add(GRAY+"Het benodigde level hiervoor is "+DARK_RED+data.Level);
				ism.setLore(l);
				is.setItemMeta(ism);
				return is;
			}
			else 
			{
				ism = is.getItemMeta();
				// The name comes from the material, e.g. IRON_SWORD gives "Smid iron sword".
				ism.setDisplayName(GREEN+"Smid "+is.getType().toString().toLowerCase().replaceAll("_", " "));
				List<String> l = new ArrayList<String>();
				l.add(GRAY+"Deze actie is alleen beschikbaar voor "+WHITE+"Smid");
				l.add(GRAY+"Het benodigde level hiervoor is "+GREEN+data.Level);
				l.add(GRAY+" ");
				l.add("Benodigde voorwerpen");
				l.add(GRAY+" ");
				for (String needs : data.Lore)
				{
					String[] n = needs.split(" ");
					if (n.length == 2)
					{
						l.add(DARK_GREEN+n[0]+" "+GREEN+n[1].replaceAll("_ingot", ""));
					}
					else
					{
						l.add(DARK_GREEN+n[0]+" "+GREEN+n[1]+n[2]);
					}
				}
				ism.setLore(l);
				is.setItemMeta(ism);
				return is;
			}
		}
		else
		{
			if (data.Level > pdata.getSecLevel())
			{
				is.setType(Material.BEDROCK);
				ism = is.getItemMeta();
				ism.setDisplayName(RED+"???");
				List<String> l = new ArrayList<String>();
				l.add(GRAY+"Deze actie is alleen beschikbaar voor "+WHITE+"Smid");
				l.add(GRAY+"Het benodigde level hiervoor is "+DARK_RED+data.Level);
				ism.setLore(l);
				is.setItemMeta(ism);
				return is;
			}
			else 
			{
				ism = is.getItemMeta();
				ism.setDisplayName(GREEN+"Smid "+is.getType().toString().toLowerCase().replaceAll("_", " "));
				List<String> l = new ArrayList<String>();
				l.add(GRAY+"Deze actie is alleen beschikbaar voor "+WHITE+"Smid");
				l.add(GRAY+"Het benodigde level hiervoor is "+GREEN+data.Level);
				l.add(GRAY+" ");
				l.add("Benodigde voorwerpen");
				l.add(GRAY+" ");
				for (String needs : data.Lore)
				{
					String[] n = needs.split(" ");
					if (n.length == 2)
					{
						l.add(DARK_GREEN+n[0]+" "+GREEN+n[1].replaceAll("_ingot", ""));
					}
					else
					{
						l.add(DARK_GREEN+n[0]+" "+GREEN+n[1]+n[2]);
					}
				}
				ism.setLore(l);
				is.setItemMeta(ism);
				return is;
			}
		}
	}
}
