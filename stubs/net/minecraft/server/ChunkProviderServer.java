// Stand-in for the host's internals: the chunk provider and its queue of chunks to unload.
package net.minecraft.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ChunkProviderServer {

	public final UnloadQueue unloadQueue = new UnloadQueue();

	public void queueUnload(int x, int z) {
		unloadQueue.chunks.add(x + ";" + z);
	}

	public static class UnloadQueue {

		private final Set<String> chunks = ConcurrentHashMap.newKeySet();

		public boolean contains(int x, int z) {
			return chunks.contains(x + ";" + z);
		}
	}
}
