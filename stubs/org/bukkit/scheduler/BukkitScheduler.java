// Stand-in for the host: repeating and one-off tasks, run on the thread that lets ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
	/** Per task: the tick it runs next, and its period (below 0: runs once). */
	private final Map<Integer, long[]> timing = new HashMap<Integer, long[]>();
	private long currentTick;
	private int lastId;

	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncRepeatingTask(plugin, task, 1, -1);
	}

	public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		timing.put(lastId, new long[] { currentTick + delay, period });
		return lastId;
	}

	public synchronized void cancelTask(int id) {
		tasks.remove(id);
		timing.remove(id);
	}

	/**
	 * Bukkit has no such call; here tasks run only when this advances ticks.
	 */
	public synchronized void tick(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			currentTick++;
			for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
				long[] next = timing.get(id);
				if (next != null && next[0] <= currentTick) {
					Runnable task = tasks.get(id);
					if (next[1] < 0) {
						cancelTask(id);
					} else {
						next[0] += next[1];
					}
					task.run();
				}
			}
		}
	}
}
