// Stand-in for the host: chat colours, each a section-sign colour code.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
