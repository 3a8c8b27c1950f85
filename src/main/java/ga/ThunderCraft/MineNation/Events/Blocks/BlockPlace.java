/*
 * Enforces building rules on the server: in survival, a block may only be placed in a claimed
 * chunk by its owner or a member, and only if it is listed in the static Items table and the
 * player's job, level, cooldown and held tool meet that entry's requirements. A successful
 * placement awards points and restarts the cooldown. The same listener also cancels bucket use and
 * explosions, stops liquids flowing into non-air blocks, and stops pistons moving blocks across
 * chunk borders. setupPlace fills Items, and the placement handler reads it together with the
 * static tool tables in BlockBreak.
 */
package ga.ThunderCraft.MineNation.Events.Blocks;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.ItemData;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class BlockPlace extends EventListener {

	/**
	 * Passes the plugin on to EventListener, which keeps it in a static field.
	 */
	public BlockPlace(MineNation main) {
		super(main);
	}

	/**
	 * Static table of placeable blocks, shared by every instance and filled by setupPlace. While
	 * it is empty, every survival placement is cancelled as unknown. Entries are mutable, because
	 * onBlockPlace writes defaults back into them.
	 */
	public static ArrayList<ItemData> Items = new ArrayList<ItemData>();

	/**
	 * Checks run in a fixed order: creative bypass, claim exists, owner or member, block listed,
	 * job, level, cooldown, then tool. The first failure leaves the event cancelled. Success
	 * awards item.Exp points to item.baan and restarts the cooldown.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		playerData data = playerData.getPlayerData(player);
		Location loc = event.getBlock().getLocation();
		// Creative players skip every check below, claims included, and earn no points.
		if (event.getPlayer().getGameMode().equals(GameMode.CREATIVE))
			return;
		if (!claimData.isClaim(loc.getChunk())) {
			player.sendMessage(ChatColor.RED + "Je moet deze chunk claimen voordat je blokken kan plaatsen");
			event.setCancelled(true);
			return;
		}
		// The owner is matched by comparing UUID strings, ignoring case.
		if (!claimData.getPlayer(loc.getChunk()).getUniqueId().toString().equalsIgnoreCase(player.getUniqueId().toString())) {
			// Members are looked up with the Player object itself, unlike the UUID comparison used
			// for the owner.
			if (!claimData.getMembers(loc.getChunk()).contains(player)) {
				player.sendMessage(ChatColor.RED + "Je moet aan " + ChatColor.DARK_RED + claimData.getPlayer(loc.getChunk()).getName() + ChatColor.RED + " vragen of hij je wilt toevoegen als je zijn grond wilt slopen");
				event.setCancelled(true);
				return;
			}
		}
		Material block = event.getBlockPlaced().getType();
		ItemData item = null;
		// Match on material and data value: exact, any value, or the same value modulo 4
		for (int i = 0; i < Items.size(); i++) {
			// Every entry is scanned, and a later match replaces an earlier one, so the last
			// matching entry in Items wins. Example: an entry with dev4 and Data 2 matches a block
			// whose data value is 6, since 6 % 4 = 2, but not one whose value is 5.
			if (Items.get(i).material.equals(block) && (Items.get(i).Data == event.getBlock().getState().getData().toItemStack().getDurability() || Items.get(i).allPos || (Items.get(i).dev4 && event.getBlock().getState().getData().toItemStack().getDurability() % 4 == Items.get(i).Data))) {
				item = Items.get(i);
			}
		}
		if (item == null) {
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED + "Dit item is nog niet toegevoegt aan ons argief");
			player.sendMessage(ChatColor.RED + "Denk je dat dit item eraan toegevoegt moet worden");
			player.sendMessage(ChatColor.RED + "Meld dit dan aan staff (Niet spammen graag)");
			return;
		}
		// These defaults are written into the shared Items entry, so they persist for all later
		// placements of that block.
		if (item.baan == null) {
			item.baan = Baan.Bouwer;
		}
		if (item.Level == 0) {
			item.Level = 1;
		}
		// Cancelled by default; only allowed again once all requirements are met
		event.setCancelled(true);
		// Jobs are compared by name, ignoring case. The primary job is tried first, so when both
		// jobs match, only the primary level and branch are used.
		if (data.getBaan().toString().equalsIgnoreCase(item.baan.toString())) {
			if (item.Level <= data.getLevel()) {
				// Any nonzero timer blocks the action, and the remaining value is shown to the
				// player as seconds.
				if (data.getTimer() == 0) {
					if (item.tool == null) {
						event.setCancelled(false);
						MineNation.addPunten(player, item.baan, item.Exp);
						// The cooldown is restarted with the primary job's level; the secondary
						// branch passes the secondary level instead.
						data.updateTimer(data.getLevel());
					} else {
						// The held item must first appear in the list stored under tier key -1 for
						// this tool type, or it is refused outright. Only then is the
						// tier-specific list checked.
						if (BlockBreak.tool.get(-1).get(item.tool).contains(player.getItemInHand().getType())) {
							// The tier is derived from Player.getLevel(), Bukkit's experience
							// level, not from the job level held in data.
							if (BlockBreak.tool.get(BlockBreak.getTier(player.getLevel())).get(item.tool).contains(player.getItemInHand().getType())) {
								event.setCancelled(false);
								MineNation.addPunten(player, item.baan, item.Exp);
								data.updateTimer(data.getLevel());
							} else {
								player.sendMessage(ChatColor.RED + "Je kan dit tool pas met level " + ChatColor.DARK_RED + BlockBreak.getLevelMat(0, player.getItemInHand().getType(), item) + ChatColor.RED + " gebruiken");
								event.setCancelled(true);
							}
						} else {
							player.sendMessage(ChatColor.RED + "Je kan dit iten niet gebruiken om dit te weg te halen");
							event.setCancelled(true);
						}
					}
				} else {
					player.sendMessage(ChatColor.RED + "Je kunt deze actie weer uitvoeren over " + ChatColor.DARK_RED + data.getTimer() + ChatColor.RED + " seconden");
					event.setCancelled(true);
				}
			} else {
				player.sendMessage(ChatColor.RED + "Je kan dit pas met level " + ChatColor.DARK_RED + item.Level + ChatColor.RED + " doen");
				event.setCancelled(true);
			}
		} else if (data.getSecBaan().toString().equalsIgnoreCase(item.baan.toString())) {
			if (item.Level <= data.getSecLevel()) {
				if (data.getTimer() == 0) {
					if (item.tool == null) {
						event.setCancelled(false);
						MineNation.addPunten(player, item.baan, item.Exp);
						data.updateTimer(data.getSecLevel());
					} else {
						if (BlockBreak.tool.get(-1).get(item.tool).contains(player.getItemInHand().getType())) {
							if (BlockBreak.tool.get(BlockBreak.getTier(player.getLevel())).get(item.tool).contains(player.getItemInHand().getType())) {
								event.setCancelled(false);
								MineNation.addPunten(player, item.baan, item.Exp);
								data.updateTimer(data.getSecLevel());
							} else {
								player.sendMessage(ChatColor.RED + "Je kan dit tool pas met level " + ChatColor.DARK_RED + BlockBreak.getLevelMat(0, player.getItemInHand().getType(), item) + ChatColor.RED + " gebruiken");
								event.setCancelled(true);
							}
						} else {
							player.sendMessage(ChatColor.RED + "Je kan dit iten niet gebruiken om dit te weg te halen");
							event.setCancelled(true);
						}
					}
				} else {
					player.sendMessage(ChatColor.RED + "Je kunt deze actie weer uitvoeren over " + ChatColor.DARK_RED + data.getTimer() + ChatColor.RED + " seconden");
					event.setCancelled(true);
				}
			} else {
				player.sendMessage(ChatColor.RED + "Je kan dit pas met level " + ChatColor.DARK_RED + item.Level + ChatColor.RED + " doen");
				event.setCancelled(true);
			}
		} else {
			// Reached when neither job matches; the player is told which job and level the entry
			// needs.
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "Je voldoet niet aan de volgende eisen:");
			event.getPlayer().sendMessage(ChatColor.RED + " - Baan: " + item.baan.color + item.baan.toString());
			event.getPlayer().sendMessage(ChatColor.RED + " - Level: " + ChatColor.DARK_RED + item.Level);
		}
	}

	/**
	 * Filling or emptying any bucket is refused for every player, creative included.
	 */
	@EventHandler
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
		event.setCancelled(true);
	}

	@EventHandler
	public void onPlayerBucketFill(PlayerBucketFillEvent event) {
		event.setCancelled(true);
	}

	// Liquids may only flow into air
	@EventHandler
	public void onBlockChange(BlockFromToEvent event) {
		Block blockFrom = event.getBlock();
		Block blockTo = event.getToBlock();
		// Flow from any block other than these four water and lava types is left untouched.
		if (blockFrom.getType().equals(Material.WATER) || blockFrom.getType().equals(Material.STATIONARY_WATER) || blockFrom.getType().equals(Material.LAVA) || blockFrom.getType().equals(Material.STATIONARY_LAVA)) {
			if (!blockTo.getType().equals(Material.AIR))
				event.setCancelled(true);
		}

	}

	/**
	 * Appends to Items without clearing it, so a second call adds a full duplicate set. Until it
	 * has run, every survival placement is rejected. Because placement keeps the last match, a
	 * later entry for the same material and data overrides an earlier one.
	 */
	public static void setupPlace() {
		Items.add(new ItemData(Material.SKULL, 1, 5, true));
		Items.add(new ItemData(Material.DIRT, 0, 1, 6));
		Items.add(new ItemData(Material.COBBLESTONE, 0, 2, 10));
		Items.add(new ItemData(Material.WORKBENCH, 3, 8));

		Items.add(new ItemData(Material.WOOD, 3, 10));
		Items.add(new ItemData(Material.LOG, 0, true, 3, 12));
		Items.add(new ItemData(Material.FURNACE, 4, 20, true));

		Items.add(new ItemData(Material.GRAVEL, 5, 7));
		Items.add(new ItemData(Material.SAND, 5, 8));
		Items.add(new ItemData(Material.TRAP_DOOR, 5, 3, true));

		Items.add(new ItemData(Material.STONE, 6, 15, true));

		Items.add(new ItemData(Material.CHEST, 7, 12, true));
		Items.add(new ItemData(Material.TORCH, 7, 10, true));
		Items.add(new ItemData(Material.FENCE_GATE, 7, 8, true));

		Items.add(new ItemData(Material.WOOL, 8, 10));

		Items.add(new ItemData(Material.CLAY, 9, 14));

		Items.add(new ItemData(Material.SANDSTONE, 0, 10, 16));

		Items.add(new ItemData(Material.BED_BLOCK, 11, 18, true));

		Items.add(new ItemData(Material.WOODEN_DOOR, 12, 8, true));
		Items.add(new ItemData(Material.WOOD_STAIRS, 12, 12, true));
		Items.add(new ItemData(Material.SPRUCE_WOOD_STAIRS, 12, 16, true));
		Items.add(new ItemData(Material.BIRCH_WOOD_STAIRS, 12, 18, true));
		Items.add(new ItemData(Material.JUNGLE_WOOD_STAIRS, 12, 20, true));
		Items.add(new ItemData(Material.COBBLESTONE_STAIRS, 12, 14, true));
		Items.add(new ItemData(Material.SMOOTH_STAIRS, 12, 14, true));
		Items.add(new ItemData(Material.SANDSTONE_STAIRS, 12, 15, true));
		Items.add(new ItemData(Material.ACACIA_STAIRS, 12, 20, true));
		Items.add(new ItemData(Material.DARK_OAK_STAIRS, 12, 20, true));
		Items.add(new ItemData(Material.BRICK_STAIRS, 12, 20, true));

		Items.add(new ItemData(Material.LADDER, 12, 17, true));
		Items.add(new ItemData(Material.FENCE, 0, 12, 15));

		Items.add(new ItemData(Material.STEP, 12, 12, true));
		Items.add(new ItemData(Material.DOUBLE_STEP, 12, 16, true));
		Items.add(new ItemData(Material.DOUBLE_STONE_SLAB2, 12, 16, true));
		Items.add(new ItemData(Material.WOOD_STEP, 12, 8, true));
		Items.add(new ItemData(Material.WOOD_DOUBLE_STEP, 12, 8, true));

		Items.add(new ItemData(Material.LOG, 1, true, 13, 16));
		Items.add(new ItemData(Material.LOG, 2, true, 14, 18));
		Items.add(new ItemData(Material.LOG, 3, true, 15, 20));

		Items.add(new ItemData(Material.SMOOTH_BRICK, 15, 15));
		Items.add(new ItemData(Material.LEAVES, 15, 5, true));
		Items.add(new ItemData(Material.COBBLE_WALL, 0, 20, 12));

		Items.add(new ItemData(Material.BEACON, 20, 1));

		Items.add(new ItemData(Material.STAINED_CLAY, 21, 12, true));

		Items.add(new ItemData(Material.WOOD, 1, 22, 14));
		Items.add(new ItemData(Material.WOOD, 2, 24, 15));
		Items.add(new ItemData(Material.WOOD, 3, 26, 16));
		Items.add(new ItemData(Material.BRICK, 0, 28, 19));
		Items.add(new ItemData(Material.RED_SANDSTONE, 0, 30, 6));
		Items.add(new ItemData(Material.GLASS, 0, 32, 18));
		Items.add(new ItemData(Material.THIN_GLASS, 0, 33, 4));

		Items.add(new ItemData(Material.SPRUCE_DOOR, 0, 38, 20));
		Items.add(new ItemData(Material.BIRCH_DOOR, 0, 40, 20));
		Items.add(new ItemData(Material.JUNGLE_DOOR, 0, 42, 20));

		Items.add(new ItemData(Material.SPRUCE_FENCE, 56, 22));
		Items.add(new ItemData(Material.BIRCH_FENCE, 58, 23));
		Items.add(new ItemData(Material.JUNGLE_FENCE, 60, 24));

		Items.add(new ItemData(Material.SNOW_BLOCK, 0, 64, 7));

		Items.add(new ItemData(Material.OBSIDIAN, 0, 66, 25));

		Items.add(new ItemData(Material.LOG_2, 0, true, 68, 18));
		Items.add(new ItemData(Material.LOG_2, 1, true, 68, 18));

		Items.add(new ItemData(Material.ACACIA_FENCE, 0, 74, 20));
		Items.add(new ItemData(Material.DARK_OAK_FENCE, 0, 76, 20));

		Items.add(new ItemData(Material.SIGN, 1, 5, true));
		Items.add(new ItemData(Material.WALL_SIGN, 1, 5, true));

		// From here on, entries pass a Baan explicitly. Any entry whose baan is still null falls
		// back to Bouwer at placement time.
		Items.add(new ItemData(Material.SAPLING, 0, Baan.Houthakker, 1));
		Items.add(new ItemData(Material.SAPLING, 1, Baan.Houthakker, 5));
		Items.add(new ItemData(Material.SAPLING, 2, Baan.Houthakker, 20));
		Items.add(new ItemData(Material.SAPLING, 3, Baan.Houthakker, 41));
		Items.add(new ItemData(Material.SAPLING, 4, Baan.Houthakker, 65));
		Items.add(new ItemData(Material.SAPLING, 5, Baan.Houthakker, 79));

		Items.add(new ItemData(Material.SEEDS, Baan.Boer, 1, 7));
		Items.add(new ItemData(Material.CROPS, Baan.Boer, 1, 7));
		Items.add(new ItemData(Material.SOIL, Baan.Boer, 1, 10));
		Items.add(new ItemData(Material.BEETROOT_BLOCK, Baan.Boer, 5, 10));
		Items.add(new ItemData(Material.CACTUS, Baan.Boer, 10, 5));
		Items.add(new ItemData(Material.MELON_BLOCK, Baan.Boer, 15, 8));
		Items.add(new ItemData(Material.PUMPKIN, Baan.Boer, 25, 13));
		Items.add(new ItemData(Material.COCOA, Baan.Boer, 40, 15));
		Items.add(new ItemData(Material.MELON_STEM, Baan.Boer, 15, 8));
		Items.add(new ItemData(Material.WATER_LILY, Baan.Boer, 15, 8));
		Items.add(new ItemData(Material.CARROT, Baan.Boer, 16, 12));
		Items.add(new ItemData(Material.VINE, Baan.Boer, 18, 7, true));
		Items.add(new ItemData(Material.PUMPKIN_STEM, Baan.Boer, 25, 13));
		Items.add(new ItemData(Material.POTATO, Baan.Boer, 50, 20));
		Items.add(new ItemData(Material.SUGAR_CANE_BLOCK, Baan.Boer, 70, 17));

		Items.add(new ItemData(Material.ANVIL, Baan.Smid, 1, true));
	}

	/**
	 * Every entity explosion is cancelled, so explosions destroy no blocks anywhere.
	 */
	@EventHandler
	public void Explode(EntityExplodeEvent event) {
		event.setCancelled(true);
	}

	// Pistons may not move blocks across chunk borders
	@EventHandler
	public void onPistonEvent(BlockPistonExtendEvent event) {
		// Cancelled if any moved block lies, or would land, outside the piston's chunk; one block
		// outside is enough, even when the rest stay inside.
		Chunk chunk = event.getBlock().getLocation().getChunk();
		for (Block block : event.getBlocks()) {
			if (!block.getChunk().equals(chunk) || !block.getRelative(event.getDirection()).getChunk().equals(chunk)) {
				event.setCancelled(true);
			}
		}
	}

	/**
	 * Unlike extension, only each moved block's own chunk is compared with the piston's chunk, not
	 * the square it moves into.
	 */
	@EventHandler
	public void onPistonEvent(BlockPistonRetractEvent event) {
		Chunk chunk = event.getBlock().getLocation().getChunk();
		for (Block block : event.getBlocks()) {
			if (!block.getChunk().equals(chunk)) {
				event.setCancelled(true);
			}
		}
	}
}
