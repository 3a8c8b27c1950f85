/*
 * Cancels every furnace smelt whose result would be stone, so furnaces cannot turn anything into
 * stone.
 */
package ga.ThunderCraft.MineNation.Events.Craft;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.FurnaceSmeltEvent;

public class FurnaceSmelt extends EventListener {

	public FurnaceSmelt(MineNation main) {
		super(main);
	}
	@EventHandler
	public void onFurnaceSmelt(FurnaceSmeltEvent event){
		if (event.getResult().getType().equals(Material.STONE)){
			event.setCancelled(true);
		}
	}

}
