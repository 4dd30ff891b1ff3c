// Stand-in for the host: a plug-in, as the host names it.
package org.bukkit.plugin;

public class Plugin {
}
