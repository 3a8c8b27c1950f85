/*
 * Guards right-clicks on blocks. Clicks on materials in the blacklist are cancelled unless the
 * chunk is claimed and the clicker is its owner or a member. An anvil click then opens the Smith
 * menu only for a player whose first or second Baan is Smid. Enchantment table clicks are
 * cancelled. Ops in creative mode bypass all of this, and setupBlackList has to run before events
 * arrive, because the list starts empty.
 */
package ga.ThunderCraft.MineNation.Events.Player;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.Inventorys.Smith;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract extends EventListener {
	
	public PlayerInteract(MineNation main) { super(main); }
	/**
	 * Shared by all instances and filled only by setupBlackList, so a second call adds duplicates,
	 * which contains() ignores.
	 */
	private static ArrayList<Material> blacklist = new ArrayList<Material>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		Player player = event.getPlayer();
		playerData pdata = playerData.getPlayerData(player);
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			// This return comes before every check, including the enchantment table cancel below.
			if(player.isOp() && player.getGameMode().equals(GameMode.CREATIVE)){ return; }
			if(blacklist.contains(event.getClickedBlock().getType())){
				// An unclaimed chunk blocks blacklisted blocks for everyone, even in the wild.
				if(!claimData.isClaim(event.getClickedBlock().getChunk())){
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "Je moet deze chunk claimen voordat je dit kan doen");
					return;
				}
				// Owner and members are compared with equals against the online Player object.
				if(!claimData.getPlayer(event.getClickedBlock().getChunk()).equals(player) && !claimData.getMembers(event.getClickedBlock().getChunk()).contains(player)){
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "Je moet aan " + ChatColor.DARK_RED + claimData.getPlayer(event.getClickedBlock().getChunk()).getName() + ChatColor.RED + " vragen of je dit mag doen");
					return;
				}
			}
			// Anvil is also on the blacklist, so by this point the claim check has already passed.
			if(event.getClickedBlock().getType().equals(Material.ANVIL)){
				if(pdata.getBaan().equals(Baan.Smid) || pdata.getSecBaan().equals(Baan.Smid)){
					event.setCancelled(true);
					Smith.openStart(player);
				}else{
					player.sendMessage(ChatColor.RED + "Deze actie is alleen toegestaan voor " + ChatColor.DARK_RED + "Smid");
					event.setCancelled(true);
				}
			}
			if(event.getClickedBlock().getType().equals(Material.ENCHANTMENT_TABLE)){
				event.setCancelled(true);
			}
		}
	}
	
	/**
	 * Counts down one step at a time until it hits 1, 10, 25, 40 or 80, so it returns the highest
	 * of those at or below i when i is 1 or more; for example 37 gives 25 and 100 gives 80.
	 */
	public int getTier(int i){
		if(i == 1 || i == 10 || i == 25 || i == 40 || i == 80){
			return i;
		}else{
			return getTier(i-1);
		}
	}
	
	/**
	 * Adds the materials whose right-click is tied to chunk claims in onPlayerInteract.
	 */
	public static void setupBlackList(){
		
		blacklist.add(Material.LEVER);
		blacklist.add(Material.WOODEN_DOOR);
		blacklist.add(Material.ACACIA_DOOR);
		blacklist.add(Material.BIRCH_DOOR);
		blacklist.add(Material.DARK_OAK_DOOR);
		blacklist.add(Material.JUNGLE_DOOR);
		blacklist.add(Material.SPRUCE_DOOR);
		blacklist.add(Material.TRAP_DOOR);
		blacklist.add(Material.CHEST);
		blacklist.add(Material.TRAPPED_CHEST);
		blacklist.add(Material.FURNACE);
		blacklist.add(Material.BURNING_FURNACE);
		blacklist.add(Material.ANVIL);
		blacklist.add(Material.ARMOR_STAND);
		blacklist.add(Material.BEACON);
		blacklist.add(Material.ITEM_FRAME);
		blacklist.add(Material.STONE_BUTTON);
		blacklist.add(Material.WOOD_BUTTON);
		blacklist.add(Material.DAYLIGHT_DETECTOR);
		blacklist.add(Material.DAYLIGHT_DETECTOR_INVERTED);
		blacklist.add(Material.GOLD_PLATE);
		blacklist.add(Material.IRON_PLATE);
		blacklist.add(Material.STONE_PLATE);
		blacklist.add(Material.WOOD_PLATE);
		blacklist.add(Material.FENCE_GATE);
		blacklist.add(Material.ACACIA_FENCE_GATE);
		blacklist.add(Material.BIRCH_FENCE_GATE);
		blacklist.add(Material.DARK_OAK_FENCE_GATE);
		blacklist.add(Material.JUNGLE_FENCE_GATE);
		blacklist.add(Material.SPRUCE_FENCE_GATE);
		
	}
	
}
