// Stand-in for the host: a direction and speed.
package org.bukkit.util;

public class Vector {
}
