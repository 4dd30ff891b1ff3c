package org.talsatia.xphandler;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in in a new stand-in server, as the server's main does, and stops it after each
 * test.
 */
abstract class PluginTest {

	/**
	 * Each test gets a new folder, so a saved config never leaks into the next one.
	 */
	@TempDir
	File plugins;
	Server server;
	World world;
	XpHandlerInstance plugin;

	/** The data folder's config.yml, or null to start with the bundled one alone. */
	String config() {
		return null;
	}

	@BeforeEach
	void start() throws Exception {
		// This is static, so it is cleared to make each start read its config again.
		XpHandlerInstance.config = null;
		// Static lookups through Bukkit must reach this test's server.
		server = Bukkit.server = new Server();
		world = server.getWorlds().get(0);
		if (config() != null) {
			File folder = new File(plugins, "XpHandler");
			folder.mkdirs();
			Files.writeString(new File(folder, "config.yml").toPath(), config());
		}
		plugin = (XpHandlerInstance) server.load(plugins);
	}

	@AfterEach
	void stop() {
		// This ends the chunk thread, which would otherwise outlive the test.
		plugin.onDisable();
	}

	void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	Player player(String name, double x, double z) {
		return new Player(name, new Location(world, x, 64, z));
	}

	/** A private field of the plug-in's chunk tracker. */
	Field chunkField(String name) throws Exception {
		Field field = ChunkPersistance.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
