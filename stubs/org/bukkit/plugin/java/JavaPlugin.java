// Stand-in for the host: the base of a plug-in's main class; one made with new still reaches the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {

	public File dataFolder;

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public PluginCommand getCommand(String name) {
		return getServer().commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
