/*
 * Protects non-player entities from right-clicks by chunk claim. A click in an unclaimed chunk is
 * always refused. In a claimed chunk, only the owner, members and creative-mode players may
 * interact.
 */
package ga.ThunderCraft.MineNation.Events.Entity;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.config.claimData;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerInteractEntity extends EventListener {

	public PlayerInteractEntity(MineNation main) {
		super(main);
	}
	// A right-click on an armor stand is guarded as a click at a spot on it; one on any other
	// entity, an item frame too, as the plain right-click below.
	@EventHandler
	public void onInteractAt(PlayerInteractAtEntityEvent event){
		if (event.getRightClicked().getType().equals(EntityType.ARMOR_STAND)) onInteract(event);
	}
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent event){
		// The chunk is taken from the block the clicked entity stands in.
		Location loc = event.getRightClicked().getLocation().getBlock().getLocation();
		Chunk chunk = loc.getChunk();
		Player player = event.getPlayer();
		// Right-clicks on players are never restricted here.
		if (event.getRightClicked()instanceof Player){
			return;
		}
		// Even creative players are refused in unclaimed chunks.
		if (!claimData.isClaim(chunk)){
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED + "Je moet deze chunk claimen voordat je dit kan doen");
			return;
		}
		// The creative-mode bypass applies only inside claimed chunks.
		if (!claimData.getMembers(chunk).contains(player) && !claimData.getPlayer(chunk).equals(player)){
			if (!player.getGameMode().equals(GameMode.CREATIVE)){
			event.setCancelled(true);
			player.sendMessage(ChatColor.RED + "Je moet aan "+ChatColor.DARK_RED + claimData.getPlayer(chunk).getName() +ChatColor.RED + " vragen of je dit mag doen");
			return;
			}
		}
	}

}
