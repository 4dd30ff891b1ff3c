package org.talsatia.xphandler;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import net.minecraft.server.ChunkProviderServer;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.TileEntity;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.CraftWorld;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

/**
 * Keeps non-spawn chunks loaded for mLifeTime ms after their last use; a background thread finds
 * the expired ones and has the main thread queue them for unloading.
 */
public class ChunkPersistance implements Runnable, Listener {
	private PerformanceTweaks mPlugin;
	private boolean mRunning = false;
	private Thread mThread;
	/**
	 * Lifetime in milliseconds: 100000 ms is 100 seconds.
	 */
	private int mLifeTime = 100000;
	/**
	 * The pruning thread wakes every 3000 ms.
	 */
	private int mPruneTime = 3000;
	/**
	 * Keys are "world;x;z"; run() splits on ';' to parse them, so world names containing ';' would
	 * break parsing.
	 */
	private Map<String, Long> mChunks = new ConcurrentHashMap<String, Long>();
	private Method method = null;

	public ChunkPersistance(PerformanceTweaks plugin) {
		mPlugin = plugin;
		mThread = new Thread(this);
	}

	public void chunkSetup() {
		long time = new Date().getTime();

		for (World world : mPlugin.getServer().getWorlds()) {
			for (Chunk c : world.getLoadedChunks()) {
				if (!isSpawnChunk(c)) {

					String s = c.getWorld().getName() + ";" + String.valueOf(c.getX())
							+ ";" + String.valueOf(c.getZ());
					mChunks.put(s, time);
				}
			}
		}

		// The thread starts and the listener is registered only if this reflective lookup
		// succeeds.
		try {
			method = EntityPlayer.class.getDeclaredMethod("b",
					TileEntity.class);
			method.setAccessible(true);
		} catch (Exception e) {
			mPlugin.getLogger().log(Level.SEVERE, "Error on startup!", e);
			return;
		}
		mRunning = true;
		mThread.start();
		Bukkit.getPluginManager().registerEvents(this, mPlugin);

	}

	public void deleteChunk() {
		if (mThread.isAlive()) { // If our thread is still running...
			mThread.interrupt(); // We need to interrupt the thread
		}
	}

	@EventHandler
	public void onChunkLoad(ChunkLoadEvent event) {
		if (!isSpawnChunk(event.getChunk())) {
			Chunk c = event.getChunk();
			String s = c.getWorld().getName() + ";" + String.valueOf(c.getX()) + ";"
					+ String.valueOf(c.getZ());

			mChunks.put(s, new Date().getTime());
		}
	}

	@EventHandler
	public void onChunkUnload(ChunkUnloadEvent event) {
		// spawn chunks are always kept loaded
		if (isSpawnChunk(event.getChunk())) {
			event.setCancelled(true);
			return;
		}

		Chunk c = event.getChunk();
		String s = c.getWorld().getName() + ";" + String.valueOf(c.getX()) + ";"
				+ String.valueOf(c.getZ());
		// Chunks that are not tracked unload normally.
		if (!mChunks.containsKey(s))
			return;

		long ct = new Date().getTime();
		long age = 0;

		age = ct - mChunks.get(s);

		// A chunk younger than the lifetime is kept; an expired one is dropped from tracking and
		// allowed to unload.
		if (age < mLifeTime) {
			event.setCancelled(true);
			return;
		} else {
			mChunks.remove(s);
			return;
		}

	}

	/**
	 * Compares the chunk's block coordinates with the spawn's; a difference under 128 blocks on
	 * both axes counts as spawn.
	 */
	private boolean isSpawnChunk(Chunk chunk) {
		Location spawn = chunk.getWorld().getSpawnLocation();

		int x = (chunk.getX() << 4) - spawn.getBlockX();
		int z = (chunk.getZ() << 4) - spawn.getBlockZ();
		if (x > -128 && x < 128 && z > -128 && z < 128) {
			return true;
		}

		return false;
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		long time = new Date().getTime();
		// The shift rounds down, so block -5 maps to chunk -1.
		int x = event.getPlayer().getLocation().getBlockX() >> 4;
		int z = event.getPlayer().getLocation().getBlockZ() >> 4;
		World world = event.getPlayer().getLocation().getWorld();

		// Refreshes a 10x10 chunk area around the player's chunk.
		for (int dx = -5; dx < 5; dx++) {
			for (int dz = -5; dz < 5; dz++) {
				Chunk chunk = world.getChunkAt(x + dx, z + dz);

				if (!isSpawnChunk(chunk)) {
					String s = chunk.getWorld().getName() + ";"
							+ String.valueOf(chunk.getX()) + ";"
							+ String.valueOf(chunk.getZ());
					mChunks.put(s, time);
				}
			}
		}
	}

	/**
	 * Swaps in a new map instead of clearing it in place, so an iterator already in use keeps the
	 * old map.
	 */
	public void clear() {
		mChunks = new ConcurrentHashMap<String, Long>();
	}

	public void run() {
		try {
			while (!mThread.isInterrupted()) {
				// periodically queue expired chunks for unloading
				try {
					Thread.sleep(mPruneTime);
				} catch (InterruptedException e) {
					// Restores the interrupt flag before exiting so the interrupt is not lost.
					Thread.currentThread().interrupt();
					return;
				}

				// A ConcurrentHashMap iterator tolerates entries being added by event handlers
				// during the scan.
				Iterator<Map.Entry<String, Long>> keysS = mChunks.entrySet()
						.iterator();
				long lNow = new Date().getTime();

				while (keysS.hasNext()) {
					Map.Entry<String, Long> key = keysS.next();
					long age = lNow - key.getValue();
					if (age >= mLifeTime) {
						String[] k = key.getKey().split(";");
						int x = Integer.parseInt(k[1]);
						int y = Integer.parseInt(k[2]);

						CraftWorld cWorld = (CraftWorld) mPlugin.getServer()
								.getWorld(k[0]);

						// World may be null
						if (cWorld == null) {
							keysS.remove();
							continue;
						}
						ChunkProviderServer cp = (ChunkProviderServer) cWorld
								.getHandle().chunkProvider;
						// The unload queue belongs to the main thread, so the chunk is queued there;
						// the containment check avoids queueing the same chunk twice.
						mPlugin.getServer().getScheduler().scheduleSyncDelayedTask(mPlugin, () -> {
							if (!cp.unloadQueue.contains(x, y))
								cp.queueUnload(x, y);
						});
					}
				}
				if (!mRunning)
					return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
