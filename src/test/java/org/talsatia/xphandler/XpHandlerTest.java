/*
 * Drives the xp.config command and player deaths. It checks each reply, that a disabled flag is
 * written to config.yml and read back on restart, and how deaths drop experience while enabled or
 * disabled.
 */
package org.talsatia.xphandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;

class XpHandlerTest extends PluginTest {

	List<String> replies = new ArrayList<String>();

	@Test
	void disableIsRepliedSavedAndReadBackOnTheNextStart() throws Exception {
		// Replies go to the list instead of a player.
		server.dispatch(replies::add, "xp.config disable");
		assertEquals(List.of(ChatColor.BLUE + "[Xp-Handler] has been disabled"), replies);

		// onDisable writes the setting to XpHandler/config.yml under the temporary plugins folder.
		// start() then builds a new server and plug-in that must read false back.
		plugin.onDisable();
		File saved = new File(plugins, "XpHandler/config.yml");
		assertEquals(false, YamlConfiguration.loadConfiguration(saved).get("xp.enabled"));
		start();
		assertFalse(XpHandlerInstance.config.getBoolean("xp.enabled"));
	}

	@Test
	void deathDropsFiveExperienceAndKeepsTheLevel() {
		// Enabled by default, the plug-in drops 5 of the 12 experience and keeps the level.
		PlayerDeathEvent death = new PlayerDeathEvent(12);
		call(death);
		assertEquals(5, death.droppedExp);
		assertTrue(death.keepLevel);
	}

	@Test
	void commandBranchesAndADeathWhileDisabled() {
		// In order: no argument, two arguments, enable, then disable. The last leaves xp disabled
		// for the death below.
		server.dispatch(replies::add, "xp.config");
		server.dispatch(replies::add, "xp.config a b");
		server.dispatch(replies::add, "xp.config enable");
		server.dispatch(replies::add, "xp.config disable");
		assertEquals(List.of(ChatColor.RED + "[Xp-Handler] Please use enable/disable",
				ChatColor.RED + "[Xp-Handler] Too many arguments, please use enable/disable",
				ChatColor.BLUE + "[Xp-Handler] has been enabled",
				ChatColor.BLUE + "[Xp-Handler] has been disabled"), replies);

		// While disabled, the death keeps its 12 experience and keepLevel stays false.
		PlayerDeathEvent death = new PlayerDeathEvent(12);
		call(death);
		assertEquals(12, death.droppedExp);
		assertFalse(death.keepLevel);
	}
}
