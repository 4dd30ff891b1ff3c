/*
 * Handles the xp.config command: a single argument of enable or disable, in any case, sets
 * xp.enabled in the plugin's shared config, which the death listener checks on each death. The
 * change lives in memory until the plugin saves the config on disable.
 */
package org.talsatia.xphandler;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class XpHandlerCommands implements CommandExecutor {

	private XpHandlerInstance plugin;

	public XpHandlerCommands(XpHandlerInstance plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		Player player = null;

		if (cmd.getName().equalsIgnoreCase("xp.config")) {
			try {

				// No argument or more than one argument only prints guidance; a single word other
				// than enable or disable does nothing and sends no reply.
				if (args.length < 1) {
					sender.sendMessage(ChatColor.RED
							+ "[Xp-Handler] Please use enable/disable");
				} else if (args.length > 1) {
					sender.sendMessage(ChatColor.RED
							+ "[Xp-Handler] Too many arguments, please use enable/disable");
				} else if (args[0].equalsIgnoreCase("enable")) {
					// getNewConfig loads the config first if it is still null, so the set never
					// lands on a missing object.
					plugin.getNewConfig().set("xp.enabled", true);
					sender.sendMessage(ChatColor.BLUE
							+ "[Xp-Handler] has been enabled");
				} else if (args[0].equalsIgnoreCase("disable")) {
					plugin.getNewConfig().set("xp.enabled", false);
					sender.sendMessage(ChatColor.BLUE
							+ "[Xp-Handler] has been disabled");

				}
			} catch (Exception e) {

			}
			// True for every outcome of xp.config, even ignored arguments.
			return true;

		}

		// Only a command of another name falls through to Bukkit's usage text.
		return false;

	}

}
