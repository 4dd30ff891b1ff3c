// Stand-in for the host: a command declared in plugin.yml, run by the executor its plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	public CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it answers false, the sender gets the usage text. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// The usage is sent as is; Bukkit swaps <command> for the label.
			sender.sendMessage(usage);
		}
	}
}
