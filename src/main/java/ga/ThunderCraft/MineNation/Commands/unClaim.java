/*
 * Removes the claim on the chunk where the player is standing. Operators can unclaim any claimed
 * chunk with no cooldown. Other players need an unclaim timer of "Clear" and must own the chunk;
 * the timer is then set to a timestamp three days ahead. While the timer is not "Clear", its
 * stored text is sent back in place of unclaiming.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class unClaim implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) {return false;}
		Player player = (Player) sender;
		playerData pdata = playerData.getPlayerData(player);
		Location loc = player.getLocation(); World world = loc.getWorld();
		Chunk chunk = world.getChunkAt(loc);
		if(player.isOp()) {
			if(claimData.isClaim(chunk)) {
				claimData.unClaim(chunk);
				player.sendMessage(ChatColor.GREEN + "Je hebt deze chunk geunclaimed");
			} else {
				player.sendMessage(ChatColor.RED + "Deze chunk is niet geclaimed");
			}
		} else {
			// "Clear" marks that no cooldown is running. Any other value is treated as a running
			// cooldown.
			if(pdata.getUnClaimTimer().equalsIgnoreCase("Clear")) {
				if(claimData.isClaim(chunk)) {
					// Ownership is checked by comparing the claim's player with the sender.
					if(claimData.getPlayer(chunk).equals(player)) {
						DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
						Date date = new Date();
						Calendar cal = Calendar.getInstance();
						cal.setTime(date);
						// Adding to DAY_OF_YEAR rolls over into the next month or year where
						// needed, and keeps the current hour and minute.
						cal.add(Calendar.DAY_OF_YEAR, 3);
						String time = format.format(cal.getTime());
						// The cooldown is written before the chunk is unclaimed, using the
						// "dd/MM/yyyy HH:mm" text made above.
						pdata.setUnClaimTimer(time);
						claimData.unClaim(chunk);
						player.sendMessage(ChatColor.GREEN + "Je hebt deze chunk geunclaimed");
					} else {player.sendMessage(ChatColor.RED + "Deze chunk is niet van jouw");}
				} else {player.sendMessage(ChatColor.RED + "Deze chunk is niet geclaimed");}
			} else {
				// Sends the stored timestamp itself as the refusal, showing when the cooldown was
				// set to end.
				player.sendMessage(ChatColor.RED + pdata.getUnClaimTimer());
			}
		}
		return true;
	}

}
