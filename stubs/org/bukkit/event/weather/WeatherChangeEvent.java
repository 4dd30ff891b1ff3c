// Stand-in for the host: rain starts or stops.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {

	private final boolean raining;

	public WeatherChangeEvent(boolean raining) {
		this.raining = raining;
	}

	public boolean toWeatherState() {
		return raining;
	}
}
