package org.talsatia.xphandler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in that chunk persistence runs under: it reaches the server, logs, and owns the chunk
 * listener.
 */
public class PerformanceTweaks extends JavaPlugin {

}
