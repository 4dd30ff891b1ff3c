// Stand-in for the host: something that happens, handed to the registered listeners.
package org.bukkit.event;

public class Event {
}
