// Stand-in for the host: a class whose event handlers the plug-in registers.
package org.bukkit.event;

public interface Listener {
}
