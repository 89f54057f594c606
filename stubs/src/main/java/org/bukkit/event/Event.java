// Part of the stand-in for the Bukkit server: an event that the plug-in manager hands to the listeners.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Every event here can be cancelled; in Bukkit only events that implement Cancellable can.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public String getEventName() {
		return getClass().getSimpleName();
	}
}
