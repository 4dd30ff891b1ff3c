// Stand-in for the host: the server, with one world, that loads one plug-in and runs console commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<World> worlds = new ArrayList<World>(List.of(new CraftWorld("world")));
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public final List<String> broadcasts = new ArrayList<String>();

	public int getMaxPlayers() {
		// Fixed at 20 here; a real server reports its configured player limit.
		return 20;
	}

	public void broadcastMessage(String message) {
		broadcasts.add(message);
		// Bukkit's broadcastMessage returns how many received it; this returns nothing and prints.
		System.out.println(message);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Reads plugin.yml from the classpath, makes its commands and main class, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = Bukkit.getServer().load(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			Bukkit.getServer().dispatch(System.out::println, line);
		}
		plugin.onDisable();
	}
}
