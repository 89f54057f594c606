// Part of the stand-in for the Bukkit server: a task that can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitScheduler.Task task;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		task = Bukkit.getServer().getScheduler().schedule(this, delay, period);
	}

	public void cancel() {
		// Before scheduling this throws NullPointerException; Bukkit throws IllegalStateException.
		task.cancelled = true;
	}
}
