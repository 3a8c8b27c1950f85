/*
 * Opens the job menus for players and lets the console grant a named player access to a second
 * job. A player using the Beroep label with no arguments gets the first-job menu. Any other label
 * routed here opens the second-job menu only when the player's data allows it, and otherwise sends
 * the Beroep2 message.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.Inventorys.Beroepen;
import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Beroep implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			if(commandLabel.equalsIgnoreCase("Beroep") || args.length == 0) return false;
			OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
			playerData data = playerData.getPlayerData(target);
			data.setCanSecBaan(true);
			return false;
		}
		Player player = (Player) sender;
		playerData data = playerData.getPlayerData(player);
		if(commandLabel.equalsIgnoreCase("Beroep")){
			if(args.length > 0) return false;
			Beroepen.open(player);
			return false;
		}else{
			if(data.getCanSecBaan()) Beroepen.openSec(player);
			else player.sendMessage(Settings.getMessages("Beroep2"));
		}
		
		return false;
	}
	
}
