/*
 * Base listener that stores the plugin instance in a static field shared by every subclass.
 */
package ga.ThunderCraft.MineNation.Events;

import ga.ThunderCraft.MineNation.MineNation;

import org.bukkit.event.Listener;

public class EventListener implements Listener {

	public static MineNation plugin;

	public EventListener(MineNation main) {
		plugin = main;
	}
}
