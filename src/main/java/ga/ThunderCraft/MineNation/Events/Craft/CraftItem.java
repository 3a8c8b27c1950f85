/*
 * Stops crafting of certain results by replacing the crafting output with air. The recipe's result
 * material and data value are compared against SmidList, which is for items only the Smid can make
 * with an anvil, and against BlackList. setup() adds the boat types to BlackList.
 */
package ga.ThunderCraft.MineNation.Events.Craft;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.ItemData;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends EventListener {

	public CraftItem(MineNation main) {
		super(main);
	}
	public static ArrayList<ItemData> SmidList = new ArrayList<>();
	public static ArrayList<ItemData> BlackList = new ArrayList<>();
	@EventHandler
	public void craftItem(PrepareItemCraftEvent event){
		// A grid that forms no recipe has none, and nothing to block.
		if(event.getRecipe() == null) return;
		Material block = event.getRecipe().getResult().getType();
		// The result's durability serves as its data value. An entry matches only when both
		// material and Data are equal.
		int data = event.getRecipe().getResult().getDurability();	
		// The inventory holder is cast to a Player to send the refusal message.
		Player player = (Player) event.getInventory().getHolder();
		for (int i = 0 ; i < SmidList.size(); i++){
			ItemData item = SmidList.get(i);
			if (item.material.equals(block)){
				if (item.Data == data){
					event.getInventory().setResult(new ItemStack(Material.AIR));
					player.sendMessage(ChatColor.RED + "Alleen de "+ChatColor.WHITE + "Smid"+ChatColor.RED+" kan dit maken met een anvil");
				}
			}
		}
		// Both lists are checked, so a result listed in both gets both messages.
		for (int i = 0 ; i < BlackList.size(); i++){
			ItemData item = BlackList.get(i);
			if (item.material.equals(block)){
				if (item.Data == data){
					event.getInventory().setResult(new ItemStack(Material.AIR));
					player.sendMessage(ChatColor.RED + "Je mag dit item niet maken");
				}
			}
		}
	}
	public static void setup(){
		// These entries are built from a material alone, so whether they match depends on the Data
		// the one-argument ItemData constructor stores.
		BlackList.add(new ItemData(Material.BOAT));
		BlackList.add(new ItemData(Material.BOAT_ACACIA));
		BlackList.add(new ItemData(Material.BOAT_BIRCH));
		BlackList.add(new ItemData(Material.BOAT_DARK_OAK));
		BlackList.add(new ItemData(Material.BOAT_JUNGLE));
		BlackList.add(new ItemData(Material.BOAT_SPRUCE));
	}
	
}
