/*
 * Applies periodic environment damage and hunger to players. Joining schedules a repeating Task
 * per player, whose id is stored in plugin.players under the entity id, and quitting cancels it.
 * Each run adds up base, weather, nearby-block, armor, held-item and roof amounts for every config
 * set whose time window and biome list match. Weather events keep the rain and storm flags that
 * every task reads.
 */
package org.talsatia.xphandler;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class EditBiome implements Listener {

	static XpHandlerInstance plugin;
	Configuration config;
	Check check;
	private boolean rain, storm;
	Logger log = Logger.getLogger("Minecraft");

	private class Task implements Runnable {

		public Player player;

		Task(Player player) {
			this.player = player;
		}

		public void run() {

			try {
				// Survival players are always checked, other modes only when CreativeDamage is on.
				if (player.getGameMode().equals(GameMode.SURVIVAL) || config.creative) {
					String biome = Check.biome(player).name();

					if (config.debug)
						log.log(Level.INFO, "[KedBiomes] " + player.getName()
								+ " is now in " + biome);

					// World time is the time-of-day tick count, from 0 to 23999.
					int time = (int) player.getWorld().getTime();

					if (config.debug)
						log.log(Level.INFO, "[KedBiomes] (Check for Crash) time is " + time);

					// Sets are tested on their own, so two matching sets each apply their damage
					// in the same run.
					for (int k = 0; k < config.biomes.size(); k++) {
						boolean t = check.time(time, k);

						if (t) {

							t = false;

							// Only the first entry is tested for "Any"; otherwise the loop stops
							// at the first name equal to the biome.
							if (!"Any".equals(config.biomes.get(k)[0])) {

								for (String s : config.biomes.get(k)) {
									t = (s.equals(biome));
									if (t)
										break;
								}
							} else
								t = true;

							if (t) {
								boolean roof = check.roof(player, k);
								double weatherdamage = storm ? config.stormdamage[k] : rain ? config.raindamage[k] : config.sundamage[k];
								double weatherstamina = storm ? config.stormstamina[k] : rain ? config.rainstamina[k] : config.sunstamina[k];
								double[] near = check.near(player, k);
								double[] clothes = check.clothes(player, k);
								double[] arms = check.arms(player, k);
								// The cast truncates toward zero; e.g. 1.5 + 0.8 = 2.3 deals 2,
								// and negative totals are clamped below so that bonuses never
								// heal.
								int damage = (int) (config.basedamage[k] + near[0] + clothes[0] + weatherdamage + arms[0] + (roof ? config.roofdamage[k] : 0));
								int stamina = (int) (config.basestamina[k] + near[1] + clothes[1] + weatherstamina + arms[1] + (roof ? config.roofstamina[k] : 0));
								if (damage < 0)
									damage = 0;
								if (stamina < 0)
									stamina = 0;

								player.damage(damage);
								// Hunger is subtracted directly; e.g. food 20 with a stamina of 3
								// becomes 17.
								player.setFoodLevel(player.getFoodLevel() - stamina);

							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception, such as an index error in Check, ends only this run and is logged
				// only when debug is on.
				if (config.debug)
					log.log(Level.INFO, "[KedBiomes] Error: " + e.fillInStackTrace());
			}
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Delays are seconds times 20 ticks, and the returned task id is what quit later cancels.
		plugin.players.put(player.getEntityId(), plugin.getServer().getScheduler()
						.scheduleSyncRepeatingTask(plugin, new Task(player),
								config.StartDelay * 20, config.Delay * 20));
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {

		Integer player = event.getPlayer().getEntityId();
		plugin.getServer().getScheduler()
				.cancelTask(plugin.players.get(player));
		try {
			plugin.players.remove(player);
		} catch (Exception e) {
		}
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {

		// True when rain starts and false when it stops.
		rain = e.toWeatherState();

	}

	@EventHandler
	public void onThunderChange(ThunderChangeEvent e) {

		storm = e.toThunderState();
	}
}
