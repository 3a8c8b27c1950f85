/*
 * Handles the chunk command for sharing and managing claimed chunks. The console form "addmax
 * <player> <n>" raises a player's claim limit by n. For players, add and remove change the member
 * list of the chunk they stand in, and they work only when that chunk is claimed by them. Claim
 * and unclaim are forwarded as separate commands run by the player, and no arguments or unknown
 * arguments print the help lines.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChunkCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			if(args.length == 0) return false;
			// Needs at least three arguments. A non-numeric amount is caught and printed, leaving
			// the limit unchanged, and a negative amount lowers the limit.
			if(args[0].equalsIgnoreCase("addmax") && args.length > 2){
				OfflinePlayer player = Bukkit.getOfflinePlayer(args[1]);
				playerData data = playerData.getPlayerData(player);
				try{
					int i = Integer.valueOf(args[2]);
					data.setMaxClaims(data.getMaxClaims() + i);
				}catch(Exception e){
					System.out.println(e);
				}
			}
			return false;
		}
		Player player = (Player) sender;
		Location loc = player.getLocation();
		// The chunk comes from the player's current position, so add and remove act on the chunk
		// underfoot.
		Chunk chunk = loc.getChunk();
		if(args.length == 0){
			player.sendMessage(new String[]{
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk claim " + ChatColor.GRAY + ": Claim een chunk" ,
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk add " + ChatColor.GRAY+ ": Voeg iemand toe aan je chunk",
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk remove " + ChatColor.GRAY+ ": Verwijder iemand van je chunk",
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk unclaim "  + ChatColor.GRAY+": Unclaim je chunk (" + ChatColor.RED + "Dit kan maar 4 keer" + ChatColor.WHITE +")"});
			return false;
		}
		if(args[0].equalsIgnoreCase("add")){
			if(!claimData.isClaim(chunk)){
				player.sendMessage(ChatColor.RED + "Deze grond is niet van jouw");
				return false;
			}
			// This runs only for claimed chunks, so the owner is never looked up for an unclaimed
			// one. Anyone but the owner, members included, is refused.
			if(!claimData.getPlayer(chunk).equals(player)){
				player.sendMessage(ChatColor.RED + "Deze grond is niet van jouw");
				return false;
			}
			// True unless exactly two arguments were given: the subcommand and one player name.
			if(!(args.length <=2 && args.length >=2)){
				player.sendMessage(ChatColor.RED + "/chunk add (speler)");
				return false;
			}else{
				Player target = null;
				try{
					// Only online players can be added. An unknown or offline name yields null and
					// gets the same message as a thrown exception.
					target = Bukkit.getPlayer(args[1]);
				}catch(Exception e){
					player.sendMessage(ChatColor.DARK_RED + args[1]  + ChatColor.RED + " is niet online");
					return false;
				}
				if(target == null){
					player.sendMessage(ChatColor.DARK_RED + args[1]  + ChatColor.RED + " is niet online");
					return false;
				}
				if(player == target){
					player.sendMessage(ChatColor.RED + "Je kan jezelf niet toevoegen");
					return false;
				}
				// Adding a player who is already a member is refused, so this command never adds
				// the same member twice.
				if( claimData.getMembers(chunk).contains(target)){
					player.sendMessage(ChatColor.DARK_RED + target.getName()  + ChatColor.RED + " is al toegevoegt op dit plot");
					return false;
				}
				claimData.addMember(chunk, target);
				player.sendMessage(ChatColor.GREEN + "Je hebt " + ChatColor.DARK_GREEN +target.getName()  + ChatColor.GREEN+" succesvol op dit stuk grond toegevoegt");
			}
			return false;
		}
		if(args[0].equalsIgnoreCase("remove")){
			if(!claimData.isClaim(chunk)){
				player.sendMessage(ChatColor.RED + "Deze grond is niet van jouw");
				return false;
			}
			if(!claimData.getPlayer(chunk).equals(player)){
				player.sendMessage(ChatColor.RED + "Deze grond is niet van jouw");
				return false;
			}
			if(!(args.length <=2 && args.length >=2)){
				player.sendMessage(ChatColor.RED + "/chunk remove (speler)");
				return false;
			}else{
				// Removal looks the name up as an offline player, so members can be removed while
				// they are not online.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
				if(player == target){
					player.sendMessage(ChatColor.RED + "Je kan jezelf niet verwijderen");
					return false;
				}
				if(!claimData.getMembers(chunk).contains(target)){
					player.sendMessage(ChatColor.DARK_RED + target.getName()  + ChatColor.RED + " is niet een member op dit plot");
					return false;
				}
				claimData.removeMember(chunk, target);
				player.sendMessage(ChatColor.GREEN + "Je hebt " + ChatColor.DARK_GREEN +target.getName()  + ChatColor.GREEN+" succesvol van dit stuk grond verwijderd");
			}
			return false;
		}
		if(args[0].equalsIgnoreCase("claim")){
			// Claim and unclaim reuse the standalone commands by dispatching them as the player,
			// so those commands' own checks apply unchanged.
			Bukkit.dispatchCommand(player, "claim");
			return false;
		}
		if(args[0].equalsIgnoreCase("unclaim")){
			Bukkit.dispatchCommand(player, "unclaim");
			return false;
		}else{
			// Any unrecognised subcommand falls back to the same help lines shown when no
			// arguments are given.
			player.sendMessage(new String[]{
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk claim " + ChatColor.GRAY + ": Claim een chunk" ,
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk add " + ChatColor.GRAY+ ": Voeg iemand toe aan je chunk",
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk remove " + ChatColor.GRAY+ ": Verwijder iemand van je chunk",
					ChatColor.GRAY +" - "+ChatColor.YELLOW + "/chunk unclaim "  + ChatColor.GRAY+": Unclaim je chunk (" + ChatColor.RED + "Dit kan maar 4 keer" + ChatColor.WHITE +")"});
		}
		
		return false;
	}
	
}
