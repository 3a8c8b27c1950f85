/*
 * Opens unlock menus for a player, with one executor serving two command labels. The label
 * "unlocks" always opens Unlocks.open. Any other label opens Unlocks.openSec only if the player's
 * data allows it and their getSecBaan value is set. Otherwise the configured "Beroep2" message is
 * sent.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.Inventorys.Unlocks;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnlocksCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {return false;}
		// Branches on the label typed by the player rather than the command object, so an alias
		// not spelled "unlocks" takes the second path.
		if(commandLabel.equalsIgnoreCase("unlocks")) {
			Player player = (Player) sender;
			Unlocks.open(player);
		}else {
			Player player = (Player) sender;
			playerData data = playerData.getPlayerData(player);
			// Both conditions must hold: getCanSecBaan is true and getSecBaan is not Baan.Geen.
			if(data.getCanSecBaan() && !data.getSecBaan().equals(Baan.Geen)) {
				Unlocks.openSec(player);
			}else {
				player.sendMessage(Settings.getMessages("Beroep2"));
			}
		}
		// Returns true so Bukkit does not add a usage message.
		return true;
	}
}
