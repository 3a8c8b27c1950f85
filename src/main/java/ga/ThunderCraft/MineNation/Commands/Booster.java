/*
 * Keeps one server-wide booster state in static fields (timer, booster number, player) and handles
 * the booster command. Players get the booster menu, while the console can add boosters to a
 * player's stored counts. isActive is true while the timer is above zero, and rejectTimer lowers
 * it by one per call.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.Inventorys.Boosters;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Booster implements CommandExecutor {
	
	private static int timer, booster;
	private static OfflinePlayer player;
	
	public static boolean isActive(){
		if(timer > 0) return true;
		return false;
	}
	
	public static OfflinePlayer getPlayer(){
		return player;
	}
	public static int getBooster(){
		return booster;
	}
	
	public static void setTimer(int t){
		timer = t;
	}
	public static void setPlayer(OfflinePlayer p){
		player = p;
	}
	public static void setBooster(int i){
		booster = i;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			if(args.length >=0 && args.length < 4) return false;
			if(args[0].equalsIgnoreCase("give")){
				try{
					OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
					playerData data = playerData.getPlayerData(target);
					int booster = Integer.parseInt(args[2]);
					int amount = Integer.parseInt(args[3]);
					// Booster numbers are offset by 2 in the stored array, so number 3 with amount
					// 5 adds 5 to element 1. A bad number or index is caught and only printed.
					data.setBooster(data.getBooster()[booster-2] + amount, booster);
					sender.sendMessage(ChatColor.GREEN + "Je hebt "+target.getName()+" een booster gegeven");
				}catch(Exception e){
					System.out.println(e);
				}
			}
			return false;
		}
		Player player = (Player) sender;
		Boosters.open(player);
		
		return false;
	}

	public static void rejectTimer() {
		timer--;
	}
}
