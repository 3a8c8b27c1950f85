/*
 * Keeps, per Baan, the unlockable items and mobs registered through setup, which the ItemData and
 * MobData constructors call, and turns that list into a chest menu for a player's primary or
 * secondary job. getInv sizes and sorts the menu. setGood shows each entry either by its name or
 * as a locked bedrock placeholder, comparing against the level of the job being shown. setup must
 * have run for a Baan before its menu opens, because getInv reads Items.get directly.
 */
package ga.ThunderCraft.MineNation.Inventorys;

import static org.bukkit.ChatColor.*;

import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.UnlockData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Unlocks {
	
	/**
	 * Shared static registry. Each setup call appends to a list and nothing here removes entries,
	 * so registering the same item twice shows it twice.
	 */
	public static HashMap<Baan, ArrayList<UnlockData>> Items = new HashMap<Baan, ArrayList<UnlockData>>();
	
	public static void open(Player player) {
		playerData pdata = playerData.getPlayerData(player);
		Inventory inv = getInv(player, pdata.getBaan());
		player.openInventory(inv);
	}
	
	public static void openSec(Player player) {
		playerData pdata = playerData.getPlayerData(player);
		Inventory inv = getInv(player, pdata.getSecBaan());
		player.openInventory(inv);
	}
	
	/**
	 * Uses the primary list when baan is the player's primary Baan, otherwise the secondary list.
	 * The list is sorted in place, so the shared registry keeps the ascending order. Each item
	 * goes into the first free slot, which fills the slots in that order.
	 */
	private static Inventory getInv(Player player, Baan baan) {
		playerData pdata = playerData.getPlayerData(player);
		if (pdata.getBaan().equals(baan))
		{
			// E.g. 10 entries give 18 slots, which is two rows.
			int slots = Items.get(pdata.getBaan()).size();
			// round up to whole rows of 9
			while (slots % 9 != 0)
			{
				slots += 1;
			}
			Inventory inv = Bukkit.createInventory(null, slots, GOLD+"Unlocks voor "+pdata.getBaan());
			Collections.sort(Items.get(pdata.getBaan()), UnlockData.ASCENDING_COMPARATOR);
			for (UnlockData data : Items.get(pdata.getBaan()))
			{
				ItemStack is = setGood(data, player, baan);
				inv.setItem(inv.firstEmpty(), is);
			}
			return inv;
		}
		else
		{
			int slots = Items.get(pdata.getSecBaan()).size();
			while (slots % 9 != 0)
			{
				slots += 1;
			}
			Inventory inv = Bukkit.createInventory(null, slots, GOLD+"Unlocks voor "+pdata.getSecBaan());
			Collections.sort(Items.get(pdata.getSecBaan()), UnlockData.ASCENDING_COMPARATOR);
			for (UnlockData data : Items.get(pdata.getSecBaan()))
			{
				ItemStack is = setGood(data, player, baan);
				inv.setItem(inv.firstEmpty(), is);
			}
			return inv;
		}
	}
	
	private static ItemStack setGood(UnlockData data, Player player, Baan baan) {
		playerData pdata = playerData.getPlayerData(player);
		ItemStack is = new ItemStack(data.material, 1, (short) data.Data);
		ItemMeta ism = is.getItemMeta();
		// use the "_ITEM" variant of the material when it exists
		try {
			// If the lookup or setType throws, the catch falls back to data.material.
			Material mat = Material.getMaterial(data.material+"_ITEM");
			is.setType(mat);
		}
		catch (Exception e)
		{
			is.setType(data.material);
		}
		if (pdata.getBaan().equals(baan))
		{
			if (data.Level <= pdata.getLevel())
			{
				// A mob entry gets a new stack whose damage value is the entity type id, which
				// drops the _ITEM swap. The meta built from the first stack is then applied to the
				// new stack.
				if (data.mob != null)
				{
					is = new ItemStack(data.material, 1, (short) data.mob.getTypeId());
				}
				ism.setDisplayName(data.Name);
				ism.setLore(Arrays.asList(DARK_GREEN+"Je kan dit vanaf level "+GREEN+data.Level));
				is.setItemMeta(ism);
				return is;
			}
			else
			{
				is.setType(Material.BEDROCK);
				ism.setDisplayName(ChatColor.RED+"???");
				ism.setLore(Arrays.asList(RED+"Je kan dit vanaf level "+DARK_RED+data.Level));
				is.setItemMeta(ism);
				return is;
			}
		}
		else
		{
			if (data.Level <= pdata.getSecLevel())
			{
				if (data.mob != null)
				{
					is = new ItemStack(data.material, 1, (short) data.mob.getTypeId());
				}
				ism.setDisplayName(data.Name);
				ism.setLore(Arrays.asList(DARK_GREEN+"Je kan dit vanaf level "+GREEN+data.Level));
				is.setItemMeta(ism);
				return is;
			}
			else
			{
				is.setType(Material.BEDROCK);
				ism.setDisplayName(ChatColor.RED+"???");
				ism.setLore(Arrays.asList(RED+"Je kan dit vanaf level "+DARK_RED+data.Level));
				is.setItemMeta(ism);
				return is;
			}
		}
	}
	
	public static void setup(Baan baan, Material mat, int Data, int level) {
		if (Items.get(baan) == null)
			Items.put(baan, new ArrayList<UnlockData>());
		// The display name is the green job name plus the material, e.g. Houthakker and LOG give
		// "Houthakker log".
		Items.get(baan).add(new UnlockData(mat, level, Data, ChatColor.GREEN+baan.toString()+" "+mat.toString().replaceAll("_", " ").toLowerCase()));
	}
	
	public static void setup(Baan baan, Material mat, EntityType ent, int Data, int level) {
		if (Items.get(baan) == null)
			Items.put(baan, new ArrayList<UnlockData>());
		// Names a mob entry by its entity class with the package prefix stripped, e.g. Zombie.
		Items.get(baan).add(new UnlockData(mat, level, Data, ent, ChatColor.GREEN+baan.toString()+" "+ent.getEntityClass().getName().replaceAll("org.bukkit.entity.", "")));
	}
}
