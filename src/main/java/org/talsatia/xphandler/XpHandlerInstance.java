/*
 * Plugin entry point. onEnable loads config.yml with the bundled copy as defaults, builds the
 * components and links their shared references, registers three listeners and the xp.config
 * executor. onDisable clears the chunk state and writes the config back. The static config field
 * is what XpHandler reads on each death, so loading it first in onEnable ensures it is set before
 * events arrive.
 */
package org.talsatia.xphandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class XpHandlerInstance extends JavaPlugin {

	private XpHandler xplistener = new XpHandler();

	/**
	 * Static, so listeners read it without a plugin reference; null until the first load.
	 */
	public static FileConfiguration config = null;
	private File configFile = null;

	public Logger logger = Logger.getLogger("Minecraft");

	Check check;
	EditBiome biome;
	PerformanceTweaks tweaks;
	ChunkPersistance chunks;
	EnhanceVision vision;
	
	public HashMap<Integer, Integer> players;
	Configuration conf;
	ArrowCommands arrow;
	
	

	/**
	 * Loads on first use; later calls return the same object, so values set on it persist until
	 * saveNewConfig writes them.
	 */
	public FileConfiguration getNewConfig() {
		if (config == null) {this.reloadNewConfig(); }
		return config;
	}

	public void reloadNewConfig() {
		if (configFile == null) { configFile = new File(getDataFolder(), "config.yml"); }
		// A missing file yields an empty configuration, and reads then fall back to the defaults
		// set below.
		config = YamlConfiguration.loadConfiguration(configFile);
		
		// bundled config.yml supplies the defaults
		InputStream newStream = getResource("config.yml");
		if (newStream != null) {
			YamlConfiguration newConfig = YamlConfiguration.loadConfiguration(newStream);
			config.setDefaults(newConfig);	
		}
	}

	public void saveNewConfig() {
		// Nothing to write if the config was never loaded.
		if ((config == null) || (configFile == null)) {	return; }
		try {
			this.getNewConfig().save(configFile);
		} catch (IOException ex) {
			this.getLogger().log(Level.WARNING,"File may be corrupted: "+ configFile, ex);
		}
	}


	@Override
	public void onEnable() {
		this.getNewConfig();
		
		
		conf = new Configuration(this);
		check = new Check();
		// Check and EditBiome share one Configuration; the biome listener also gets the check and
		// a static plugin reference.
		check.config = conf;
		biome = new EditBiome();
		EditBiome.plugin = this;
		biome.config = conf;
		biome.check = check;
		// Replaces the instance made at field initialisation; this new one is the registered
		// listener.
		xplistener = new XpHandler();
		tweaks = new PerformanceTweaks();
		chunks = new ChunkPersistance(tweaks);
		chunks.chunkSetup();
		vision = new EnhanceVision();
		// Lets EnhanceVision.siteFix clear this chunk state when its target is visible.
		vision.chunk = chunks;
		arrow = new ArrowCommands();
		Bukkit.getPluginManager().registerEvents(biome, this);
		Bukkit.getPluginManager().registerEvents(xplistener, this);
		Bukkit.getPluginManager().registerEvents(arrow, this);
		getCommand("xp.config").setExecutor(new XpHandlerCommands(this));
		
		logger.log(Level.INFO, "[KedPack] Started Succesfully!");
		
		// Initial capacity is one above the server's maximum player count.
		players = new HashMap<Integer, Integer>(this.getServer().getMaxPlayers() + 1);
		
		Server p = this.getServer();
		p.broadcastMessage("Scoped - The Ultime PvP Plugin. Made by Torvane (C) 2012-2016");
	}

	@Override
	public void onDisable() {
	
		logger.log(Level.WARNING, "[KedPack] If you don't have world save, your world may not be saved. Goodbye!");
		// chunks is set in onEnable, so this relies on onEnable having run.
		chunks.deleteChunk();
		saveNewConfig();
		
	}

}
