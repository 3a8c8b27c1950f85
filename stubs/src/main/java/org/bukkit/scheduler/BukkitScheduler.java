// Stand-in for the Minecraft server's plug-in API: runs plug-in tasks on server ticks (20 a
// second). Time passes only when the server is told to tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { tick + Math.max(1, delay), period });
		tasks.add(task);
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void tick() {
		tick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] != tick) continue;
			// A period of 0 runs once here; Bukkit repeats such a task every tick.
			time[0] = time[1] > 0 ? tick + time[1] : -1;
			try {
				tasks.get(i).run();
			} catch (RuntimeException e) {
				Bukkit.getServer().print("[console] Task threw an exception: " + e);
			}
		}
	}
}
