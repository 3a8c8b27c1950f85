/*
 * Checks commands before they run. Ops are never blocked, and an op's "/op <name>" also gives the
 * named player a dark red name and white chat in their stored data. Any other player's command
 * that begins with "/" plus a blocked prefix is cancelled. setup() fills that prefix list.
 */
package ga.ThunderCraft.MineNation.Events.Chat;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class onCommand extends EventListener {

	public onCommand(MineNation main) {
		super(main);
	}
	private static ArrayList<String> blocked = new ArrayList<>();
	@EventHandler
	public void onCommandOutput(PlayerCommandPreprocessEvent event){
		// Lowercasing makes both the op check and the prefix matching ignore case.
		String command = event.getMessage().toLowerCase();
		if (event.getPlayer().isOp()){
			if (command.startsWith("/op ") && command.split(" ").length > 1){
				// Only when "/op" has a name argument. The name is lowercased along with the command.
				OfflinePlayer target = Bukkit.getOfflinePlayer(command.split(" ")[1]);
				playerData pdata = playerData.getPlayerData(target);
				pdata.setNaam(ChatColor.DARK_RED);
				pdata.setChat(ChatColor.WHITE);
			}
			return;
		}
		for (String str : blocked){
			// This is a prefix match, so "pl" also blocks "/playtime". "/plugins" matches both
			// "pl" and "plugins", so the player gets the message twice.
			if (command.startsWith("/"+str)){
				event.getPlayer().sendMessage(ChatColor.RED +"Het command "+ ChatColor.DARK_RED + command.split(" ")[0] + ChatColor.RED + " is geblokeerd");
				event.setCancelled(true);
			}	
		}
	}
	public static void setup(){
		blocked.add("me");
		blocked.add("suicide");
		blocked.add("kill");
		blocked.add("whisper");
		blocked.add("pl");
		blocked.add("plugins");
		blocked.add("?");
		blocked.add("minecraft:");
	}
}
