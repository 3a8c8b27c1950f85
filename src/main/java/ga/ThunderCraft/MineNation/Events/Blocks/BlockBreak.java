/*
 * Decides whether a survival player may break a block, using chunk claims, a table of breakable
 * blocks per baan, and tiered tool lists. onBlockBreak cancels the event up front. It finds the
 * matching ItemData in the static Items list, and it lets the break through only when every check
 * passes: the baan, the tool kind, the level, the timer and the tool tier from getLevelMat. On
 * success it awards points and restarts the timer. The static Items and tool tables are shared
 * state filled by setupBreak and setupTools, so both must run before any break event arrives.
 */
package ga.ThunderCraft.MineNation.Events.Blocks;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.ItemData;
import ga.ThunderCraft.MineNation.extra.MobData;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Receives block break events through the EventListener base class, which gets the MineNation
 * instance in the constructor.
 */
public class BlockBreak extends EventListener{
	public BlockBreak(MineNation main) {
		super(main);
	}
	/**
	 * Table scanned from start to end on every break; the scan keeps the last matching entry, so
	 * the order of adds in setupBreak decides which entry wins when several match.
	 */
	public static ArrayList<ItemData> Items = new ArrayList<ItemData>(); 
	/**
	 * The first key is a tier level (1, 10, 25, 40, 80), or -1 for the list of every material of a
	 * tool kind; the second key is one of the five tool names used in ItemData.tool.
	 */
	public static HashMap<Integer, HashMap<String, ArrayList<Material>>> tool = new HashMap<Integer, HashMap<String, ArrayList<Material>>>(); //Nederlandse woorden zonder speciale tekens. pickaxe=Pickaxe
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player player = event.getPlayer();
		playerData data = playerData.getPlayerData(player);
		Material block = event.getBlock().getType();
		Location loc = event.getBlock().getLocation();
		// Creative mode skips every rule; for ops the message shows the block type and the
		// durability value that the Data checks below compare against.
		if(player.getGameMode().equals(GameMode.CREATIVE)) {
			if(player.isOp()) {
				player.sendMessage(block.toString()+":"+event.getBlock().getState().getData().toItemStack().getDurability());
			}
			return;
		}
		// Breaking in an unclaimed chunk is refused before any job or tool check runs.
		if(!claimData.isClaim(loc.getChunk())) {
			player.sendMessage(ChatColor.RED+"Je moet deze chunk claimen voordat je blokken kan breken");
			event.setCancelled(true);
			return;
		}
		// The owner is compared by UUID string, while members are checked by Player object; anyone
		// who is neither is stopped here.
		if(!claimData.getPlayer(loc.getChunk()).getUniqueId().toString().equalsIgnoreCase(player.getUniqueId().toString()) && !claimData.getMembers(loc.getChunk()).contains(player)) {
			player.sendMessage(ChatColor.RED+"Je moet aan "+ChatColor.DARK_RED+claimData.getPlayer(loc.getChunk()).getName()+ChatColor.RED+" vragen of hij je wilt toevoegen als je zijn grond wilt slopen");
			event.setCancelled(true);
			return;
		}
		// Cancelled by default, so every return below, including the unknown-block case, leaves
		// the break blocked; only the success paths set it back to false.
		event.setCancelled(true);
		ItemData item = null;
		// A full scan with no break, so a later matching entry replaces an earlier one in item.
		for(ItemData idata:Items) {
			if(idata.material.equals(block)) {
				// An entry matches on exact durability, on allPos, or, with dev4, on durability
				// modulo 4; for example durability 6 with Data 2 and dev4 set matches because 6 %
				// 4 = 2.
				if(idata.Data==event.getBlock().getState().getData().toItemStack().getDurability() || idata.allPos || (idata.dev4 && event.getBlock().getState().getData().toItemStack().getDurability()%4==idata.Data)) {
					item = idata;
				}
			}
		}
		// A block with no table entry stays cancelled, and the player only gets the three
		// messages.
		if(item==null) {
			player.sendMessage(ChatColor.RED+"Dit item is nog niet toegevoegt aan ons argief");
			player.sendMessage(ChatColor.RED+"Denk je dat dit item eraan toegevoegt moet worden");
			player.sendMessage(ChatColor.RED+"Meld dit dan aan staff (Niet spammen graag)");
			return;
		}
		
		// The primary baan is tested first, so if an item's baan equals both the primary and
		// secondary baan, the primary level and timer are used.
		if(item.baan.equals(data.getBaan())) {
			// Checks only the tool kind through the -1 list; item.tool must be one of the five
			// names set up in setupTools, or get returns null.
			if(!tool.get(-1).get(item.tool).contains(player.getItemInHand().getType())) {
				player.sendMessage(ChatColor.RED+"Je kan dit item niet gebruiken om dit te weg te halen");
				event.setCancelled(true);
				return;
			}
			// The player's primary level must be at least the entry's Level before the timer or
			// tool tier matter.
			if(item.Level<=data.getLevel()) {
				// A non-zero timer blocks all breaks, whatever the block.
				if(data.getTimer()==0) {
					// getLevelMat starting at 0 gives the lowest tier whose list holds the held
					// tool; an iron pickaxe gives 40, so a level 39 player is refused even for a
					// level 1 block.
					if(getLevelMat(0, player.getItemInHand().getType(), item)<=data.getLevel()) {
						// Vines get an extra vine item dropped at the block, on top of the normal
						// break.
						if(item.material.equals(Material.VINE)) {
							event.getBlock().getWorld().dropItem(event.getBlock().getLocation(), new ItemStack(Material.VINE));
						}
						event.setCancelled(false);
						MineNation.addPunten(player, item.baan, item.Exp);
						// The timer is restarted from the primary level, which is the same level
						// used in the checks above.
						data.updateTimer(data.getLevel());
					}
					else {
						player.sendMessage(ChatColor.RED+"Je kan dit tool pas met level "+ChatColor.DARK_RED+getLevelMat(0, player.getItemInHand().getType(), item)+ChatColor.RED+" gebruiken");
						event.setCancelled(true);
					}
				}
				else {
					// Reports the remaining timer value as the wait in seconds.
					player.sendMessage(ChatColor.RED+"Je kunt deze actie weer uitvoeren over " + ChatColor.DARK_RED+data.getTimer()+ChatColor.RED+" seconden");
					event.setCancelled(true);
				}
			}
			else {
				player.sendMessage(ChatColor.RED+"Je kan dit pas met level "+ChatColor.DARK_RED+item.Level+ChatColor.RED+" doen");
				event.setCancelled(true);
			}
		}
		else if(item.baan.equals(data.getSecBaan())) {
			if(!tool.get(-1).get(item.tool).contains(player.getItemInHand().getType())) {
				player.sendMessage(ChatColor.RED+"Je kan dit item niet gebruiken om dit te weg te halen");
				event.setCancelled(true);
				return;
			}
			if(item.Level<=data.getSecLevel()) {
				if(data.getTimer()==0) {
					// Uncancelled before the tool tier check; the else branch below cancels again,
					// so a refused tool still ends with the break blocked.
					event.setCancelled(false);
					if(getLevelMat(0, player.getItemInHand().getType(), item) <= data.getSecLevel()) {
						if(item.material.equals(Material.VINE)) {
							event.getBlock().getWorld().dropItem(event.getBlock().getLocation(), new ItemStack(Material.VINE));
						}
						// Hoe breaks in the secondary job also wear the held hoe: its durability
						// value counts the damage taken, so it goes up by one.
						if(item.tool.equalsIgnoreCase("Hoe")) {
							player.getItemInHand().setDurability((short)(player.getItemInHand().getDurability()+1));
						}
						event.setCancelled(false);
						MineNation.addPunten(player, item.baan, item.Exp);
						// Here the timer is restarted from the secondary level, not the primary
						// one.
						data.updateTimer(data.getSecLevel());
					}
					else {
						player.sendMessage(ChatColor.RED+"Je kan dit tool pas met level "+ChatColor.DARK_RED+getLevelMat(0, player.getItemInHand().getType(), item)+ChatColor.RED+" gebruiken");
						event.setCancelled(true);
					}
				}
				else {
					player.sendMessage(ChatColor.RED+"Je kunt deze actie weer uitvoeren over " + ChatColor.DARK_RED+data.getTimer()+ChatColor.RED+" seconden");
					event.setCancelled(true);
				}
			}
			else {
				player.sendMessage(ChatColor.RED+"Je kan dit pas met level "+ChatColor.DARK_RED+item.Level+ChatColor.RED+" doen");
				event.setCancelled(true);
			}
		}
		else {
			// Neither baan matches, so the player is told the required baan and level, and the
			// break stays blocked.
			event.getPlayer().sendMessage(ChatColor.RED+"Je voldoet niet aan de volgende eisen:");
			event.getPlayer().sendMessage(ChatColor.RED+" - Baan: "+item.baan.color+item.baan.toString());
			event.getPlayer().sendMessage(ChatColor.RED+" - Level: "+ChatColor.DARK_RED+item.Level);
			event.setCancelled(true);
		}
	}
	/**
	 * Walks down one level at a time to the nearest tier at or below the input: 30 gives 25, 5
	 * gives 1, 100 gives 80, and 0 falls to -1 and returns 0.
	 */
	public static int getTier(int level) {
		if(level<0) {
			return 0;
		}
		if(level==1 || level == 10 || level == 25 || level == 40 || level == 80) {
			return level;
		}
		else {
			return getTier(level-1);
		}
	}
	/**
	 * Walks up from level to the first tier whose list for data.tool holds mat, with at most 81
	 * recursive calls; for a start of 0, a gold pickaxe gives 25, and a tool in no tier list gives
	 * -1.
	 */
	public static int getLevelMat(int level, Material mat, ItemData data) {
		if(level>80) {
			return -1;
		}
		// The tier test comes first, and && stops at it, so tool.get(level) is only reached for
		// the five tier keys that setupTools creates.
		if((level==1 || level == 10 || level == 25 || level == 40 || level == 80) && tool.get(level).get(data.tool).contains(mat)) {
			return level;
		}
		else {
			return getLevelMat(level+1, mat, data);
		}
	}
	/**
	 * The same upward search as above, but always against the "Zwaard" lists; a bow from level 0
	 * returns 25 because tier 25 holds both the gold sword and the bow.
	 */
	public static int getLevelMat(int level, Material mat, MobData data) {
		if(level>80) {
			return -1;
		}
		if((level==1 || level == 10 || level == 25 || level == 40 || level == 80) && tool.get(level).get("Zwaard").contains(mat)) {
			return level;
		}
		else {
			return getLevelMat(level+1, mat, data);
		}
	}
	/**
	 * Clears the list before refilling it, so a second call rebuilds the table without duplicate
	 * entries.
	 */
	public static void setupBreak() {
		Items.clear();
		// These first entries come before the section markers, but they use the Mijnwerker baan
		// like the section that follows.
		Items.add(new ItemData(Material.SKULL, "Pickaxe", 1, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.ANVIL, "Pickaxe", 1, 0, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.TORCH, "Pickaxe", 1, 0, Baan.Mijnwerker, true));
		//MIJNWERKER
		Items.add(new ItemData(Material.GRASS, "Schep", 1, 6, Baan.Mijnwerker));
		Items.add(new ItemData(Material.DIRT, "Schep", 1, 6, Baan.Mijnwerker));
		Items.add(new ItemData(Material.STONE, "Pickaxe", 2, 10, Baan.Mijnwerker));
		Items.add(new ItemData(Material.SOIL, "Schep", 2, 6, Baan.Mijnwerker));
		Items.add(new ItemData(Material.COBBLESTONE, "Pickaxe", 3, 10, Baan.Mijnwerker));
		Items.add(new ItemData(Material.GRAVEL, "Schep", 4, 8, Baan.Mijnwerker));
		Items.add(new ItemData(Material.SAND, "Schep", 5, 12, Baan.Mijnwerker));
		Items.add(new ItemData(Material.WOOL, "Schep", 6, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.GRASS_PATH, "Schep", 6, 8, Baan.Mijnwerker));
		Items.add(new ItemData(Material.COAL_ORE, "Pickaxe", 7, 15, Baan.Mijnwerker));
		Items.add(new ItemData(Material.CLAY, "Schep", 10, 18, Baan.Mijnwerker));
		Items.add(new ItemData(Material.STEP, "Pickaxe", 12, 8, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.DOUBLE_STEP, "Pickaxe", 12, 8, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.DOUBLE_STONE_SLAB2, "Pickaxe", 12, 8, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.SANDSTONE, "Pickaxe", 14, 20, Baan.Mijnwerker));
		Items.add(new ItemData(Material.BRICK, "Pickaxe", 16, 20, Baan.Mijnwerker));
		Items.add(new ItemData(Material.SNOW, "Schep", 18, 7, Baan.Mijnwerker));
		Items.add(new ItemData(Material.COBBLE_WALL, "Pickaxe", 19, 15, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.SNOW_BLOCK, "Schep", 20, 7, Baan.Mijnwerker));
		Items.add(new ItemData(Material.BEACON, "Pickaxe", 20, 1, Baan.Mijnwerker));
		Items.add(new ItemData(Material.STAINED_CLAY, "Pickaxe", 21, 12, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.SMOOTH_BRICK, "Pickaxe", 24, 26, Baan.Mijnwerker));
		Items.add(new ItemData(Material.ICE, "Pickaxe", 26, 12, Baan.Mijnwerker));
		Items.add(new ItemData(Material.IRON_ORE, "Pickaxe", 25, 30, Baan.Mijnwerker));
		Items.add(new ItemData(Material.MYCEL, "Pickaxe", 35, 19, Baan.Mijnwerker));
		Items.add(new ItemData(Material.LAPIS_ORE, "Pickaxe", 40, 30, Baan.Mijnwerker));
		Items.add(new ItemData(Material.MOSSY_COBBLESTONE, "Pickaxe", 42, 36, Baan.Mijnwerker));
		Items.add(new ItemData(Material.GOLD_ORE, "Pickaxe", 45, 45, Baan.Mijnwerker));
		Items.add(new ItemData(Material.DIAMOND_ORE, "Pickaxe", 65, 65, Baan.Mijnwerker));
		Items.add(new ItemData(Material.OBSIDIAN, "Pickaxe", 80, 70, Baan.Mijnwerker));
		Items.add(new ItemData(Material.FURNACE, "Pickaxe", 6, 10, Baan.Mijnwerker, true));
		
		// These STONE rows come after the plain STONE row above; since the match scan keeps the
		// last hit, a later row wins whenever both match a block.
		Items.add(new ItemData(Material.STONE,1 ,"Pickaxe", 20, 15, Baan.Mijnwerker)); //Granite
		Items.add(new ItemData(Material.STONE,2 ,"Pickaxe", 20, 10, Baan.Mijnwerker)); //Polished Granite
		Items.add(new ItemData(Material.GLASS,"Pickaxe", 32, 5, Baan.Mijnwerker));
		Items.add(new ItemData(Material.STAINED_GLASS,"Pickaxe", 32, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.THIN_GLASS,"Pickaxe", 33, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.STAINED_GLASS_PANE,"Pickaxe", 33, 5, Baan.Mijnwerker, true));

		Items.add(new ItemData(Material.STONE,3 ,"Pickaxe", 35, 20, Baan.Mijnwerker)); //Diorite
		Items.add(new ItemData(Material.STONE,4 ,"Pickaxe", 35, 20, Baan.Mijnwerker)); //Polished Diorite
		Items.add(new ItemData(Material.STONE,5 ,"Pickaxe", 50, 25, Baan.Mijnwerker)); //Andesite
		Items.add(new ItemData(Material.STONE,6 ,"Pickaxe", 50, 25, Baan.Mijnwerker)); //Polished Andesite

		
		Items.add(new ItemData(Material.COBBLESTONE_STAIRS,"Pickaxe", 5, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.BRICK_STAIRS,"Pickaxe", 10, 5, Baan.Mijnwerker, true));
		Items.add(new ItemData(Material.SMOOTH_STAIRS,"Pickaxe", 15, 10, Baan.Mijnwerker, true));
		//HOUTHAKKER
		Items.add(new ItemData(Material.SAPLING, "Bijl", 1, 0, Baan.Houthakker, true));
		// Several LOG and LOG_2 rows follow; their order in the list decides which row applies
		// when more than one matches the same block.
		Items.add(new ItemData(Material.LOG, 0, true, "Bijl", 1, 10, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD_STEP, "Bijl", 12, 8, Baan.Houthakker, true));
		Items.add(new ItemData(Material.LOG,1, true, "Bijl", 15, 12, Baan.Houthakker));
		Items.add(new ItemData(Material.LOG,2, true, "Bijl", 30, 13, Baan.Houthakker));
		Items.add(new ItemData(Material.LOG,3, true, "Bijl", 45, 15, Baan.Houthakker));
		Items.add(new ItemData(Material.LOG_2,0, true, "Bijl", 60, 17, Baan.Houthakker));
		Items.add(new ItemData(Material.LOG_2,1, true, "Bijl", 80, 20, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,0, "Bijl", 8, 8, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,1, "Bijl", 17, 9, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,2, "Bijl", 37, 10, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,3, "Bijl", 55, 12, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,4, "Bijl", 70, 13, Baan.Houthakker));
		Items.add(new ItemData(Material.WOOD,5, "Bijl", 80, 15, Baan.Houthakker));
		Items.add(new ItemData(Material.FENCE,0, "Bijl", 10, 12, Baan.Houthakker));
		Items.add(new ItemData(Material.SPRUCE_FENCE,0, "Bijl", 20, 13, Baan.Houthakker));
		Items.add(new ItemData(Material.BIRCH_FENCE,0, "Bijl", 35, 15, Baan.Houthakker));
		Items.add(new ItemData(Material.JUNGLE_FENCE,0, "Bijl", 60, 17, Baan.Houthakker));
		Items.add(new ItemData(Material.ACACIA_FENCE,0, "Bijl", 75, 18, Baan.Houthakker));
		Items.add(new ItemData(Material.DARK_OAK_FENCE,0, "Bijl", 79, 20, Baan.Houthakker));
		Items.add(new ItemData(Material.FENCE_GATE, "Bijl", 12, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.SPRUCE_FENCE_GATE, "Bijl", 27, 6, Baan.Houthakker, true));
		Items.add(new ItemData(Material.BIRCH_FENCE_GATE, "Bijl", 42, 8, Baan.Houthakker, true));
		Items.add(new ItemData(Material.JUNGLE_FENCE_GATE, "Bijl", 57, 10, Baan.Houthakker, true));
		Items.add(new ItemData(Material.ACACIA_FENCE_GATE, "Bijl", 72, 11, Baan.Houthakker, true));
		Items.add(new ItemData(Material.DARK_OAK_FENCE_GATE, "Bijl", 76, 12, Baan.Houthakker, true));
		Items.add(new ItemData(Material.WOOD_BUTTON, "Bijl", 7, 1, Baan.Houthakker, true));
		Items.add(new ItemData(Material.TRAP_DOOR, "Bijl", 52, 12, Baan.Houthakker, true));
		Items.add(new ItemData(Material.CHEST, "Bijl", 2, 10, Baan.Houthakker, true));
		Items.add(new ItemData(Material.SIGN_POST, "Bijl", 31, 7, Baan.Houthakker, true));
		Items.add(new ItemData(Material.WALL_SIGN, "Bijl", 31, 7, Baan.Houthakker, true));
		Items.add(new ItemData(Material.WOODEN_DOOR, "Bijl", 5, 7, Baan.Houthakker, true));
		Items.add(new ItemData(Material.SPRUCE_DOOR, "Bijl", 25, 10, Baan.Houthakker, true));
		Items.add(new ItemData(Material.BIRCH_DOOR, "Bijl", 40, 12, Baan.Houthakker, true));
		Items.add(new ItemData(Material.JUNGLE_DOOR, "Bijl", 50, 13, Baan.Houthakker, true));
		Items.add(new ItemData(Material.ACACIA_DOOR, "Bijl", 65, 15, Baan.Houthakker, true));
		Items.add(new ItemData(Material.DARK_OAK_DOOR, "Bijl", 77, 18, Baan.Houthakker, true));
		Items.add(new ItemData(Material.LADDER, "Bijl", 48, 13, Baan.Houthakker, true));
		Items.add(new ItemData(Material.WOOD_PLATE,0, "Bijl", 67, 3, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES,0, true, "Bijl", 7, 2, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES,1, true, "Bijl", 19, 3, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES,2, true, "Bijl", 41, 4, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES,3, true, "Bijl", 56, 5, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES_2,0, true, "Bijl", 62, 6, Baan.Houthakker));
		Items.add(new ItemData(Material.LEAVES_2,1, true, "Bijl", 80, 7, Baan.Houthakker));
		Items.add(new ItemData(Material.BOOKSHELF,0 ,"Bijl", 29, 20, Baan.Houthakker));
		Items.add(new ItemData(Material.WORKBENCH,0 ,"Bijl", 2, 5, Baan.Houthakker));
		
		Items.add(new ItemData(Material.WOOD_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.BIRCH_WOOD_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.JUNGLE_WOOD_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.SPRUCE_WOOD_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.ACACIA_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		Items.add(new ItemData(Material.DARK_OAK_STAIRS, "Bijl", 5, 5, Baan.Houthakker, true));
		//BOER
		Items.add(new ItemData(Material.CROPS, 7, "Hoe", 1, 7, Baan.Boer));
		Items.add(new ItemData(Material.BEETROOT_BLOCK,3 ,"Hoe", 5, 10, Baan.Boer));
		// Three CACTUS rows are added one after another, so a cactus block may match more than one
		// of them; the last match wins.
		Items.add(new ItemData(Material.CACTUS,"Hoe", 10, 5, Baan.Boer));
		Items.add(new ItemData(Material.CACTUS,1 ,"Hoe", 10, 5, Baan.Boer));
		Items.add(new ItemData(Material.CACTUS,2 ,"Hoe", 10, 5, Baan.Boer));
		Items.add(new ItemData(Material.MELON_BLOCK,"Hoe", 15, 8, Baan.Boer));
		Items.add(new ItemData(Material.WATER_LILY,"Hoe", 15, 8, Baan.Boer));
		Items.add(new ItemData(Material.CARROT, 7, "Hoe", 16, 12, Baan.Boer));
		// The VINE entry is the one that triggers the extra vine drop in onBlockBreak.
		Items.add(new ItemData(Material.VINE, "Hoe", 18, 25, Baan.Boer, true));
		Items.add(new ItemData(Material.PUMPKIN,"Hoe", 25, 13, Baan.Boer));
		Items.add(new ItemData(Material.HAY_BLOCK,"Hoe", 32, 10, Baan.Boer));
		Items.add(new ItemData(Material.COCOA, 2, "Hoe", 40, 15, Baan.Boer));
		Items.add(new ItemData(Material.POTATO, 7, "Hoe", 50, 20, Baan.Boer));
		Items.add(new ItemData(Material.SUGAR_CANE_BLOCK, "Hoe", 70, 17, Baan.Boer, true));
		Items.add(new ItemData(Material.LONG_GRASS,1 ,"Hoe", 5, 5, Baan.Boer));
		Items.add(new ItemData(Material.DOUBLE_PLANT,"Hoe", 5, 5, Baan.Boer, true));
		Items.add(new ItemData(Material.RED_ROSE,"Hoe", 7, 5, Baan.Boer, true));
	}
	/**
	 * Clears and rebuilds every map, so each of the six keys gets all five tool names; this keeps
	 * the get(...).get(name) chains in onBlockBreak and getLevelMat from returning null for those
	 * names.
	 */
	public static void setupTools() {
		tool.clear();
		// These five level keys must match the tier values hard-coded in getTier and
		// getLevelMat.
		tool.put(-1, new HashMap<String, ArrayList<Material>>());
		tool.put(1, new HashMap<String, ArrayList<Material>>());
		tool.put(10, new HashMap<String, ArrayList<Material>>());
		tool.put(25, new HashMap<String, ArrayList<Material>>());
		tool.put(40, new HashMap<String, ArrayList<Material>>());
		tool.put(80, new HashMap<String, ArrayList<Material>>());
		tool.get(-1).put("Pickaxe", new ArrayList<Material>());
		tool.get(-1).put("Schep", new ArrayList<Material>());
		tool.get(-1).put("Bijl", new ArrayList<Material>());
		tool.get(-1).put("Hoe", new ArrayList<Material>());
		tool.get(-1).put("Zwaard", new ArrayList<Material>());
		tool.get(1).put("Pickaxe", new ArrayList<Material>());
		tool.get(1).put("Schep", new ArrayList<Material>());
		tool.get(1).put("Bijl", new ArrayList<Material>());
		tool.get(1).put("Hoe", new ArrayList<Material>());
		tool.get(1).put("Zwaard", new ArrayList<Material>());
		tool.get(10).put("Pickaxe", new ArrayList<Material>());
		tool.get(10).put("Schep", new ArrayList<Material>());
		tool.get(10).put("Bijl", new ArrayList<Material>());
		tool.get(10).put("Hoe", new ArrayList<Material>());
		tool.get(10).put("Zwaard", new ArrayList<Material>());
		tool.get(25).put("Pickaxe", new ArrayList<Material>());
		tool.get(25).put("Schep", new ArrayList<Material>());
		tool.get(25).put("Bijl", new ArrayList<Material>());
		tool.get(25).put("Hoe", new ArrayList<Material>());
		tool.get(25).put("Zwaard", new ArrayList<Material>());
		tool.get(40).put("Pickaxe", new ArrayList<Material>());
		tool.get(40).put("Schep", new ArrayList<Material>());
		tool.get(40).put("Bijl", new ArrayList<Material>());
		tool.get(40).put("Hoe", new ArrayList<Material>());
		tool.get(40).put("Zwaard", new ArrayList<Material>());
		tool.get(80).put("Pickaxe", new ArrayList<Material>());
		tool.get(80).put("Schep", new ArrayList<Material>());
		tool.get(80).put("Bijl", new ArrayList<Material>());
		tool.get(80).put("Hoe", new ArrayList<Material>());
		tool.get(80).put("Zwaard", new ArrayList<Material>());
		// Each tier list holds one material per tool kind, except tier 25 for "Zwaard", which also
		// gets the bow.
		tool.get(1).get("Pickaxe").add(Material.WOOD_PICKAXE);
		tool.get(10).get("Pickaxe").add(Material.STONE_PICKAXE);
		tool.get(25).get("Pickaxe").add(Material.GOLD_PICKAXE);
		tool.get(40).get("Pickaxe").add(Material.IRON_PICKAXE);
		tool.get(80).get("Pickaxe").add(Material.DIAMOND_PICKAXE);
		tool.get(1).get("Schep").add(Material.WOOD_SPADE);
		tool.get(10).get("Schep").add(Material.STONE_SPADE);
		tool.get(25).get("Schep").add(Material.GOLD_SPADE);
		tool.get(40).get("Schep").add(Material.IRON_SPADE);
		tool.get(80).get("Schep").add(Material.DIAMOND_SPADE);
		tool.get(1).get("Bijl").add(Material.WOOD_AXE);
		tool.get(10).get("Bijl").add(Material.STONE_AXE);
		tool.get(25).get("Bijl").add(Material.GOLD_AXE);
		tool.get(40).get("Bijl").add(Material.IRON_AXE);
		tool.get(80).get("Bijl").add(Material.DIAMOND_AXE);
		tool.get(1).get("Hoe").add(Material.WOOD_HOE);
		tool.get(10).get("Hoe").add(Material.STONE_HOE);
		tool.get(25).get("Hoe").add(Material.GOLD_HOE);
		tool.get(40).get("Hoe").add(Material.IRON_HOE);
		tool.get(80).get("Hoe").add(Material.DIAMOND_HOE);
		tool.get(1).get("Zwaard").add(Material.WOOD_SWORD);
		tool.get(10).get("Zwaard").add(Material.STONE_SWORD);
		tool.get(25).get("Zwaard").add(Material.GOLD_SWORD);
		tool.get(25).get("Zwaard").add(Material.BOW);
		tool.get(40).get("Zwaard").add(Material.IRON_SWORD);
		tool.get(80).get("Zwaard").add(Material.DIAMOND_SWORD);
		
		// The -1 lists hold every tier's materials for each tool kind; onBlockBreak uses them only
		// to check that the held item is the right kind, before any tier is worked out.
		tool.get(-1).get("Pickaxe").add(Material.WOOD_PICKAXE);
		tool.get(-1).get("Pickaxe").add(Material.STONE_PICKAXE);
		tool.get(-1).get("Pickaxe").add(Material.GOLD_PICKAXE);
		tool.get(-1).get("Pickaxe").add(Material.IRON_PICKAXE);
		tool.get(-1).get("Pickaxe").add(Material.DIAMOND_PICKAXE);
		tool.get(-1).get("Schep").add(Material.WOOD_SPADE);
		tool.get(-1).get("Schep").add(Material.STONE_SPADE);
		tool.get(-1).get("Schep").add(Material.GOLD_SPADE);
		tool.get(-1).get("Schep").add(Material.IRON_SPADE);
		tool.get(-1).get("Schep").add(Material.DIAMOND_SPADE);
		tool.get(-1).get("Bijl").add(Material.WOOD_AXE);
		tool.get(-1).get("Bijl").add(Material.STONE_AXE);
		tool.get(-1).get("Bijl").add(Material.GOLD_AXE);
		tool.get(-1).get("Bijl").add(Material.IRON_AXE);
		tool.get(-1).get("Bijl").add(Material.DIAMOND_AXE);
		tool.get(-1).get("Hoe").add(Material.WOOD_HOE);
		tool.get(-1).get("Hoe").add(Material.STONE_HOE);
		tool.get(-1).get("Hoe").add(Material.GOLD_HOE);
		tool.get(-1).get("Hoe").add(Material.IRON_HOE);
		tool.get(-1).get("Hoe").add(Material.DIAMOND_HOE);
		tool.get(-1).get("Zwaard").add(Material.WOOD_SWORD);
		tool.get(-1).get("Zwaard").add(Material.STONE_SWORD);
		tool.get(-1).get("Zwaard").add(Material.IRON_SWORD);
		tool.get(-1).get("Zwaard").add(Material.GOLD_SWORD);
		tool.get(-1).get("Zwaard").add(Material.DIAMOND_SWORD);
		tool.get(-1).get("Zwaard").add(Material.BOW);
	}
}
