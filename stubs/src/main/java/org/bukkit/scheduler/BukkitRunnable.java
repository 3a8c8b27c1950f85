// Stand-in for the Minecraft server's plug-in API: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Unlike Bukkit, this returns no task, and the runnable cannot cancel itself.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}
}
