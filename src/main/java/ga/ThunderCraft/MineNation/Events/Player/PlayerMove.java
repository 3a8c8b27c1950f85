/*
 * Locks players in place until they pick a Baan. Each move of a player whose Baan is Geen is
 * cancelled, and the Beroepen menu is reopened.
 */
package ga.ThunderCraft.MineNation.Events.Player;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.Inventorys.Beroepen;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove extends EventListener {
		
	public PlayerMove(MineNation main) { super(main); }
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		playerData pdata = playerData.getPlayerData(player);
		if(pdata.getBaan().equals(Baan.Geen)){
			// Because this fires on every movement event, the menu keeps reopening until a Baan is
			// chosen.
			event.setCancelled(true);
			Beroepen.open(player);
		}
	}
	
}
