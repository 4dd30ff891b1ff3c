// Stand-in for the host: the static door to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	public static Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
