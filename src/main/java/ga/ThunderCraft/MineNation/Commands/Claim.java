/*
 * Claims the chunk a player stands in. An unclaimed chunk goes to the player unless their claim
 * count has reached their limit, which operators bypass, and each successful claim raises the
 * stored count by one. An already claimed chunk is left alone and its owner's name is reported.
 * Console senders are ignored.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Claim implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) return false;
		Player player = (Player) sender;
		playerData data = playerData.getPlayerData(player);
		Location loc = player.getLocation();
		World world = loc.getWorld();
		Chunk chunk = world.getChunkAt(loc);
		if(!claimData.isClaim(chunk)) {
			// With 3 of 3 claims a non-operator gets the ClaimMax message, while an operator still
			// claims and goes to 4.
			if(data.getClaims() >= data.getMaxClaims() && !player.isOp()){
				player.sendMessage(Settings.getMessages("ClaimMax"));
			}else{
				claimData.Claim(chunk, player);
				player.sendMessage(ChatColor.GREEN + "Je hebt deze chunk geclaimed");
				data.setClaims(data.getClaims() + 1);
			}
		}else{
			player.sendMessage(ChatColor.RED + "Deze chunk is al geclaimed door " + ChatColor.DARK_RED + claimData.getPlayer(chunk).getName());
		}
		return false;
	}
	
}
