/*
 * Checks what enabling the plug-in sets up: config with xp.enabled true, four listeners in a fixed
 * registration order, the xp.config command's executor and a broadcast banner. It also checks that
 * onDisable ends the chunk tracker's thread.
 */
package org.talsatia.xphandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class XpHandlerInstanceTest extends PluginTest {

	@Test
	void startJoinsEveryPartAndStopEndsTheChunkThread() throws Exception {
		assertTrue(XpHandlerInstance.config.getBoolean("xp.enabled"));
		assertEquals(List.of(ChunkPersistance.class, EditBiome.class, XpHandler.class, ArrowCommands.class),
				server.getPluginManager().listeners.stream().map(Object::getClass).toList());
		assertInstanceOf(XpHandlerCommands.class, server.commands.get("xp.config").executor);
		assertEquals(List.of("Scoped - The Ultime PvP Plugin. Made by Torvane (C) 2012-2016"), server.broadcasts);

		// The tracker's thread is read by reflection from the private mThread.
		Thread thread = (Thread) chunkField("mThread").get(plugin.chunks);
		assertTrue(thread.isAlive());
		plugin.onDisable();
		// Waiting up to five seconds lets the thread finish its exit before the check.
		thread.join(5000);
		assertFalse(thread.isAlive());
	}
}
