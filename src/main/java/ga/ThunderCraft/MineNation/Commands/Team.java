/*
 * Handles the player-only /team command and builds the chest menus for the team manager. onCommand
 * picks a branch by args[0]: create, invite, accept, leave, kick or manager; any other word prints
 * the help list. Team records come from teamData, looked up through the team id that playerData
 * stores for each player. The static pending map links invite to accept: invite adds the inviter's
 * team id to the target's list, and accept checks that list and then clears it. getMembers,
 * getControl and getInfo build 27-slot menus for a team from the getItem and getSkull item
 * helpers.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.playerData;
import ga.ThunderCraft.MineNation.extra.config.teamData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Team implements CommandExecutor {
	/**
	 * Maps an invited Player to the team ids they have been invited to. It is static, so all
	 * command calls share it, and it is kept only in memory. There is no duplicate check, so
	 * repeated invites add the same id again. Entries are created lazily by invite and accept, and
	 * only a successful accept clears them.
	 */
	private static HashMap<Player, ArrayList<String>> pending = new HashMap<>();

	/**
	 * Every path returns false, which in Bukkit also makes the server send the command's usage
	 * text from the plugin description.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) { return false;}
		Player player = (Player) sender;
		playerData pdata = playerData.getPlayerData(player);
		
		
		// A bare /team shows the same help list as an unknown subcommand at the end of the method.
		if(args.length == 0) {
			player.sendMessage(ChatColor.GOLD + "Team commands:");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team create" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "maak een team");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team manager" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "zie alles over jouw team");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team invite (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "invite een speler");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team accept (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "accepteer een invite");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team leave" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "leave een team");
			player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team kick (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "kick iemand uit je team");
			return false;
		}
		//==========================================Create=========================================================================
		if(args[0].equalsIgnoreCase("create")) {
			// Refuses creation only when the stored team id resolves to a team that still lists
			// the player. Any exception from the lookup is swallowed, so a failed lookup counts as
			// having no team and creation goes ahead.
			try {
				if(teamData.isTeam(pdata.getTeam())) {
					if(teamData.getTeamData(pdata.getTeam()).inTeam(player)) {
						player.sendMessage(ChatColor.RED + "Je zit al in een team");
						return false;
					}
				}
			}catch(Exception e) {}
			
			// Constructing the teamData for the player is what creates the team; the object itself
			// is not kept here.
			new teamData(player);
			player.sendMessage(ChatColor.GREEN + "Je hebt nu een team");
			return false;
		}
		
		//===========================================Invite========================================================
		if(args[0].equalsIgnoreCase("invite")) {
			// Exactly one argument after the subcommand is accepted; otherwise the usage line is
			// shown.
			if(args.length < 2 || args.length > 2) {
				player.sendMessage(ChatColor.RED + "/team invite (speler)");
				return false;
			}
			// A lookup that throws is taken to mean the player has no team. The team is then
			// fetched again at the next line.
			try {teamData.getTeamData(pdata.getTeam());}
			catch(Exception e) {player.sendMessage(ChatColor.RED + "Je zit niet in een team"); return false;}
			teamData team = teamData.getTeamData(pdata.getTeam());
			// Only the leader may invite, compared by UUID rather than by player object.
			if(!teamData.getTeamData(pdata.getTeam()).getLeader().getUniqueId().equals(player.getUniqueId())) {
				player.sendMessage(ChatColor.RED + "Allen de leider van je team kan mensen inviten");
				return false;
			}
			// The team is full once the member list size reaches getMaxPlayers. For example, a
			// maximum of 4 with 4 listed members refuses the invite.
			if(team.getMaxPlayers() <= team.getMembers().size()) {
				player.sendMessage(ChatColor.RED + "Je hebt het maximale aantal mensen bereikt");
				return false;
			}
			Player target = null;
			// Bukkit.getPlayer returns null for a name that is not online. The catch only sends a
			// message and falls through to the null check below, which ends the command.
			try {target = Bukkit.getPlayer(args[1]);}
			catch(Exception e) {player.sendMessage(ChatColor.DARK_RED + args[1] + ChatColor.RED + " is niet online"); }
			if(target == null) {player.sendMessage(ChatColor.DARK_RED + args[1] + ChatColor.RED + " is niet online"); return false;}
			if(pending.get(target) == null) {pending.put(target, new ArrayList<>());}
			playerData tdata = playerData.getPlayerData(target);
			// "Geen" is the team value stored for a player without a team. Only such players can
			// be invited, and the invite stores the inviter's team id.
			if(tdata.getTeam().equalsIgnoreCase("Geen")) {
				pending.get(target).add(pdata.getTeam());
				player.sendMessage(ChatColor.GREEN + "Je hebt " + ChatColor.DARK_GREEN + target.getName() + ChatColor.RED + " geinvite voor je team");
				target.sendMessage(ChatColor.GREEN + "Je bent geinvite door " + ChatColor.DARK_GREEN + player.getName() + ChatColor.GREEN + " voor zijn team");
			} else { player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " zit al in een team"); }
			return false;
		}
		//============================================accept========================================================
		if(args[0].equalsIgnoreCase("accept")) {
			// Here args[1] names the leader whose team the player wants to join, and that leader
			// must be online.
			if(args.length < 2 || args.length > 2) {
				player.sendMessage(ChatColor.RED + "/team accept (team)");
				return false;
			}
			Player target = null;
			try {target = Bukkit.getPlayer(args[1]);}
			catch(Exception e) { 
				player.sendMessage(ChatColor.DARK_RED + args[1] + ChatColor.RED + " moet online zijn als je zijn team wilt joinen");
				return false;
			}
			if(target == null) {
				player.sendMessage(ChatColor.DARK_RED + args[1] + ChatColor.RED + " moet online zijn als je zijn team wilt joinen");
				return false;
			}
			// The target's stored team id must resolve to a team, or the command stops.
			try {
				teamData.getTeamData(playerData.getPlayerData(target).getTeam());
			}
			catch(Exception e) {
				player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " zit niet in een team"); 
				return false;
			}
			// Passes only when a team exists under the target's UUID string, which the message
			// treats as the target leading a team.
			if (!teamData.isTeam(target.getUniqueId().toString())) {
				player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " is niet de leider van een team"); 
				return false;
			}
			playerData tdata = playerData.getPlayerData(target);
			teamData team = teamData.getTeamData(playerData.getPlayerData(target).getTeam());
			// Creates an empty list so that the contains check below cannot hit a missing entry.
			if(pending.get(player) == null) {pending.put(player, new ArrayList<>());}
			// A player whose own team id still resolves to a team cannot join another.
			if(teamData.isTeam(pdata.getTeam())) {
				player.sendMessage(ChatColor.RED + "Je zit al in een team");
				return false;
			}
			// The invite must match the target's current team id, so an invite from a team that no
			// longer has that id does not count.
			if(!pending.get(player).contains(tdata.getTeam())) {
				player.sendMessage(ChatColor.RED + "Je hebt geen invite gekregen van " + ChatColor.DARK_RED + args[1]);
				return false;
			}
			// Capacity is checked again because the team may have filled up since the invite was
			// sent.
			if(team.getMaxPlayers() <= team.getMembers().size()) {
				player.sendMessage(ChatColor.DARK_RED +  target.getName() + ChatColor.RED + " heeft het maximale aantal mensen bereikt");
				return false;
			}
			target.sendMessage(ChatColor.DARK_GREEN +  player.getName() + ChatColor.GREEN + " heeft jouw team gejoint");
			// Offline members make getPlayer return null, and the resulting exception is swallowed
			// so the loop goes on to the rest.
			for(String id : team.getMembers()) {
				try {
					Player t = Bukkit.getPlayer(UUID.fromString(id));
					t.sendMessage(ChatColor.DARK_GREEN +  player.getName() + ChatColor.GREEN + " heeft jouw team gejoint");
				}catch(Exception e) {}
			}
			team.addMember(player);
			// A successful join drops all of the player's pending invites, not only the one that
			// was used.
			pending.get(player).clear();
			return false;
		}
		//===========================================leave==========================================================
		if(args[0].equalsIgnoreCase("leave")) {
			// A lookup that throws means there is no team to leave.
			try {teamData.getTeamData(pdata.getTeam());}
			catch(Exception e) {player.sendMessage(ChatColor.RED + "Je zit niet in een team"); return false;}
			teamData team = teamData.getTeamData(pdata.getTeam());
			
			// A non-leader is announced to the members and to the leader, then removed. If the
			// leader leaves, the whole team is disbanded.
			if(!team.getLeader().equals(player)) {
				for(String uuid : team.getMembers()) {
					try {
						Player pl = Bukkit.getPlayer(UUID.fromString(uuid));
						pl.sendMessage(ChatColor.DARK_RED + player.getName() + ChatColor.RED + " is uit je team gegaan");
					}catch(Exception ex) {}
				}
				try {
					// getPlayer gives null when the leader is offline, and the catch skips the
					// message.
					Player pl = team.getLeader().getPlayer();
					pl.sendMessage(ChatColor.DARK_RED + player.getName() + ChatColor.RED + " is uit je team gegaan");
				}catch(Exception ex) {}
				team.removeMember(player);
			} else {
				team.disband();
			}
			return false;
		}
		//==========================================Kick=========================================================================
		if(args[0].equalsIgnoreCase("kick")) {
			// Exactly one player name must follow "kick".
			if(args.length < 2 || args.length > 2) {
				player.sendMessage(ChatColor.RED + "/team kick (speler)");
				return false;
			}
			try {teamData.getTeamData(pdata.getTeam());}
			catch(Exception e) {player.sendMessage(ChatColor.RED + "Je zit niet in een team"); return false;}
			teamData team = teamData.getTeamData(pdata.getTeam());
			// Only the leader may kick, compared by UUID.
			if(!teamData.getTeamData(pdata.getTeam()).getLeader().getUniqueId().equals(player.getUniqueId())) {
				player.sendMessage(ChatColor.RED + "Allen de leider van je team kan mensen kicken");
				return false;
			}
			// Resolved as an OfflinePlayer by name, so members who are not online can still be
			// kicked.
			OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]); 
			playerData tdata = playerData.getPlayerData(target);
			// The target needs a team other than "Geen" and must be listed in the kicker's team;
			// both failures give the same message.
			if(!tdata.getTeam().equalsIgnoreCase("Geen")) {
				if(team.inTeam(target)) {
					player.sendMessage(ChatColor.RED + "Je hebt " + ChatColor.DARK_RED + target.getName()+ChatColor.RED + " uit je team gegooit");
					team.removeMember(target);
				} else { player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " zit niet in je team"); }
			} else { player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " zit niet in je team"); }
			return false;
		}
		
		//==========================================Manager=========================================================================
		if(args[0].equalsIgnoreCase("manager")) {
			// A 27-slot (three-row) menu with three buttons in the middle row. It is built before
			// the membership check but only opened for a player whose team resolves and still
			// lists them.
			Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Team manager");
			inv.setItem(11, getItem(Material.ARMOR_STAND, ChatColor.GOLD + "Team Leden"));
			inv.setItem(13, getItem(Material.COMPASS, ChatColor.GOLD + "Team Control"));
			inv.setItem(15, getItem(Material.BOOK_AND_QUILL, ChatColor.GOLD + "Team Info" ));
			if(teamData.isTeam(pdata.getTeam())) {
				if(teamData.getTeamData(pdata.getTeam()).inTeam(player)) {
					player.openInventory(inv);
				}else {player.sendMessage(ChatColor.RED + "Je zit niet in een team");}
			}else {player.sendMessage(ChatColor.RED + "Je zit niet in een team");}
			return false;
		}
		
		player.sendMessage(ChatColor.GOLD + "Team commands:");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team create" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "maak een team");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team manager" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "zie alles over jouw team");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team invite (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "invite een speler");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team accept (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "accepteer een invite");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team leave" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "leave een team");
		player.sendMessage(ChatColor.GRAY + " - " + ChatColor.GREEN + "/team kick (speler)" + ChatColor.GRAY + " - " + ChatColor.YELLOW+ "kick iemand uit je team");
		return false;
	}
	

	/**
	 * Puts the leader's head in slot 10 and member heads in the right five columns. The do-while
	 * gives slots 4–8 for members 1–5, then skips to 13–17 and 22–26. A sixteenth member would
	 * reach slot 31, outside the 27 slots; that exception, or a malformed UUID, is swallowed and
	 * the partly filled inventory is returned.
	 */
	public static Inventory getMembers(teamData team) {
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Team manager - Leden");
		inv.setItem(10, getSkull(team.getLeader()));
		int i = 0;
		try {
			for(String uuid : team.getMembers()) {
				OfflinePlayer member = Bukkit.getOfflinePlayer(UUID.fromString(uuid));
				do {
					//members only go in columns 4 to 8 of each row
					i++;
				}while(i%9 < 4);
				inv.setItem(i, getSkull(member));
			}
		}catch(Exception e) {}
		
		return inv;
	}
	
	/**
	 * Builds the control menu, which shows the team's point total in the lore of the middle item.
	 */
	public static Inventory getControl(teamData team) {
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Team manager - Control");
		inv.setItem(11, getItem(Material.ARMOR_STAND, ChatColor.GOLD + "Extra Speler"));
		inv.setItem(13, getItem(Material.DOUBLE_PLANT, ChatColor.GOLD + "Team Points:", ChatColor.YELLOW + "  " + team.getPoints()));
		inv.setItem(15, getItem(Material.GRASS, ChatColor.GOLD + "Extra Chunk", ChatColor.RED + "  Coming Soon"));
		return inv;
	}
	/**
	 * Builds the info menu: level, current exp against teamData.getLevelExp for the current level,
	 * and the maximum team size.
	 */
	public static Inventory getInfo(teamData team) {
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Team manager - Info");
		inv.setItem(11, getItem(Material.EXP_BOTTLE, ChatColor.GOLD + "Team Level:" + ChatColor.YELLOW + " " + team.getLevel(), ChatColor.GOLD + "Team Exp:", ChatColor.YELLOW + "  " + team.getExp() + ChatColor.GRAY + " / " + ChatColor.YELLOW + teamData.getLevelExp(team.getLevel())));
		inv.setItem(13, getItem(Material.ARMOR_STAND, ChatColor.GOLD + "Team Size:", ChatColor.YELLOW + "  " + team.getMaxPlayers()));
		inv.setItem(15, getItem(Material.GRASS, ChatColor.GOLD + "Aantal Chunks:", ChatColor.RED + "  Coming Soon"));	
		return inv;
	}
	
	/**
	 * lore is varargs, so a call with no lore strings sets an empty lore list.
	 */
	private static ItemStack getItem(Material mat, String name, String...lore) {
		ItemStack is = new ItemStack(mat);
		ItemMeta ism = is.getItemMeta();
		ism.setDisplayName(name);
		ism.setLore(Arrays.asList(lore));
		is.setItemMeta(ism);
		return is;
	}
	
	/**
	 * Makes a head showing the player's name in green when online and dark red when offline, with
	 * lore for the player's Baan (in its color field) and level from playerData.
	 */
	private static ItemStack getSkull(OfflinePlayer player) {
		playerData pdata = playerData.getPlayerData(player);
		Baan baan = pdata.getBaan();
		String name = null;
		String[] lore = {ChatColor.GRAY + "  Baan: " + baan.color + baan.toString(),
						ChatColor.GRAY + "  Level: " + ChatColor.WHITE + pdata.getLevel()};
		// Damage value 3 on the legacy SKULL_ITEM selects a player head, so setOwner below can
		// apply that player's skin.
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta ism = (SkullMeta) is.getItemMeta();
		if(player.isOnline()) {
			name = ChatColor.GREEN + player.getName();
		}
		else {
			name = ChatColor.DARK_RED + player.getName();
		}
		ism.setOwner(player.getName());
		ism.setDisplayName(name);
		ism.setLore(Arrays.asList(lore));
		is.setItemMeta(ism);
		return is;
	}

}
