/*
 * Answers server list pings. The shown slot count is always one above the online count, and the
 * two-line MOTD comes from Settings, either "MOTD.on" with the booster multiplier filled in or
 * "MOTD.off".
 */
package ga.ThunderCraft.MineNation.Events.Server;

import ga.ThunderCraft.MineNation.Commands.Booster;
import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.config.Settings;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPing extends EventListener {
	
	public ServerPing(MineNation main){ super(main); }
	
	@EventHandler
	public void onPing(ServerListPingEvent event){
		event.setMaxPlayers(Bukkit.getOnlinePlayers().size()+1);
		if(Booster.isActive()){
			// If getBooster() returns 2 and NormalBooster is 3, every %Booster in the message
			// becomes "6".
			String booster = "" + Booster.getBooster() * MineNation.NormalBooster;
			String[] message = Settings.getMessages("MOTD.on");
			// Reading message[1] tests whether a second line exists; a one-line setting is padded
			// with a single space as its second line.
			try{
				@SuppressWarnings("unused")
				int dummy = message[1].length();
			}catch(ArrayIndexOutOfBoundsException e){
				message = new String[]{ message[0] , " "};
			}
			event.setMotd(message[0].replaceAll("%Booster", booster) + "\n" + message[1].replaceAll("%Booster", booster));
		}else{
			String[] message = Settings.getMessages("MOTD.off");
			try{
				@SuppressWarnings("unused")
				int dummy = message[1].length();
			}catch(ArrayIndexOutOfBoundsException e){
				message = new String[]{ message[0] , " "};
			}
			event.setMotd(message[0] + "\n" + message[1]);
		}
	}

}
