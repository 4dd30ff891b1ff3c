// Stand-in for the host: whoever gives a command and reads the replies.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
