/*
 * Saves player data through MineNation.save both when a player quits and when one is kicked, and
 * clears the quit and leave messages so no broadcast is shown.
 */
package ga.ThunderCraft.MineNation.Events.Player;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit extends EventListener {
	
	public PlayerQuit(MineNation main) { super(main); }
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event){
		MineNation.save(event.getPlayer());
		event.setQuitMessage(null);
	}
	
	@EventHandler
	public void onPlayerKick(PlayerKickEvent event){
		MineNation.save(event.getPlayer());
		event.setLeaveMessage(null);
	}
	
}
