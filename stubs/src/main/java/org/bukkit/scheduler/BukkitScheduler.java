// Part of the stand-in for the Bukkit server: tasks by ticks. A delayed task runs once after its delay; a timer
// first runs after its delay (0: on the next tick), then every period until cancelled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	static class Task {
		final Runnable run;
		final long period;
		long next;
		boolean cancelled;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// The plugin is ignored here; Bukkit throws when it is not enabled.
		schedule(task, delay, 0);
		return ++lastId;
	}

	Task schedule(Runnable run, long delay, long period) {
		Task task = new Task(run, now + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	/** Stand-in: the ticks run so far. */
	public long getTick() {
		return now;
	}

	/** Stand-in: runs one tick. */
	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next == now) {
				try {
					task.run.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().print("Task generated an exception: " + e);
				}
				task.next += task.period;
				task.cancelled |= task.period <= 0;
			}
			if (task.cancelled) {
				tasks.remove(task);
			}
		}
	}
}
