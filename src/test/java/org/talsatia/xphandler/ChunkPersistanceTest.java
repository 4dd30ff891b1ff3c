/*
 * Reads the plug-in's chunk keeping through unload events: a cancelled unload means the chunk is
 * kept. Chunks near spawn are kept, as are the chunks around a moving player and the chunks that
 * load. A player's or loaded chunk is kept only until the private mLifeTime runs out. Once
 * expired, a loaded chunk is put on the host's unload queue by a task on the main thread.
 */
package org.talsatia.xphandler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.ChunkProviderServer.UnloadQueue;

import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.junit.jupiter.api.Test;

class ChunkPersistanceTest extends PluginTest {

	boolean unloadCancelled(int x, int z) {
		ChunkUnloadEvent unload = new ChunkUnloadEvent(world.getChunkAt(x, z));
		call(unload);
		return unload.isCancelled();
	}

	@Test
	void touchedChunkIsKeptUntilItExpiresThenQueuedOnTheMainThread() throws Exception {
		// Block 320 lies in chunk 20 on both axes.
		call(new PlayerMoveEvent(player("Walker", 320, 320)));
		assertTrue(unloadCancelled(20, 20));
		assertTrue(unloadCancelled(0, 0));

		// Setting the lifetime to 0 expires chunk 20,20, while spawn still keeps 0,0.
		chunkField("mLifeTime").set(plugin.chunks, 0);
		assertFalse(unloadCancelled(20, 20));
		assertTrue(unloadCancelled(0, 0));
		// Restoring the lifetime does not bring the chunk back, because expiry removed it from
		// tracking.
		chunkField("mLifeTime").set(plugin.chunks, 100000);
		assertFalse(unloadCancelled(20, 20), "dropped from tracking");

		chunkField("mLifeTime").set(plugin.chunks, 0);
		call(new ChunkLoadEvent(world.getChunkAt(20, 20)));
		UnloadQueue queue = ((CraftWorld) world).getHandle().chunkProvider.unloadQueue;
		// The loop polls for up to five seconds. Before each scheduler tick it asserts the queue
		// is still without the chunk, so only a scheduled main-thread task may add it.
		for (int i = 0; i < 50 && !queue.contains(20, 20); i++) {
			Thread.sleep(100);
			assertFalse(queue.contains(20, 20), "queued on the main thread alone");
			server.getScheduler().tick(1);
		}
		assertTrue(queue.contains(20, 20));
	}

	@Test
	void spawnReachesUnder128BlocksOnBothAxes() {
		// Chunk 7 spans blocks 112 to 127, which are under 128; chunk 8 starts at 128 and is not
		// kept.
		assertTrue(unloadCancelled(7, -7));
		assertTrue(unloadCancelled(-7, 7));
		assertFalse(unloadCancelled(8, 0));
		assertFalse(unloadCancelled(0, -8));
	}

	@Test
	void movingRefreshesTheTenByTenChunksAroundThePlayerBelowZeroToo() {
		// block -1000 lies in chunk -63
		call(new PlayerMoveEvent(player("Walker", -1000, -1000)));
		// The kept span is -68 to -59, five chunks below -63 and four above. The next four asserts
		// step one chunk past each edge.
		assertTrue(unloadCancelled(-68, -68));
		assertTrue(unloadCancelled(-59, -59));
		assertFalse(unloadCancelled(-69, -63));
		assertFalse(unloadCancelled(-58, -63));
		assertFalse(unloadCancelled(-63, -69));
		assertFalse(unloadCancelled(-63, -58));
	}

	@Test
	void siteFixClearsTheTrackerOnlyWhenThePlayerSeesTheTarget() {
		call(new ChunkLoadEvent(world.getChunkAt(20, 20)));
		Player viewer = player("Viewer", 0, 0);
		Player target = player("Target", 5, 5);
		// While the viewer cannot see the target, siteFix leaves the tracked chunk kept; once the
		// target is visible, the chunk is released.
		plugin.vision.player = viewer;
		viewer.hidden.add(target);
		plugin.vision.siteFix(target);
		assertTrue(unloadCancelled(20, 20));

		viewer.hidden.clear();
		plugin.vision.siteFix(target);
		assertFalse(unloadCancelled(20, 20));
	}
}
