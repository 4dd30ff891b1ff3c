// Stand-in for the host: a thunderstorm starts or stops.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class ThunderChangeEvent extends Event {

	private final boolean thundering;

	public ThunderChangeEvent(boolean thundering) {
		this.thundering = thundering;
	}

	public boolean toThunderState() {
		return thundering;
	}
}
