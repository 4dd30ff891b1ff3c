// Stand-in for the host's internals: the chunk provider and its queue of chunks to unload, which
// like the host's is for the main thread alone.
package net.minecraft.server;

import java.util.HashSet;
import java.util.Set;

public class ChunkProviderServer {

	public final UnloadQueue unloadQueue = new UnloadQueue();

	public void queueUnload(int x, int z) {
		// This queues any chunk, even one near spawn, unlike the server's.
		unloadQueue.chunks.add(x + ";" + z);
	}

	public static class UnloadQueue {

		private final Set<String> chunks = new HashSet<String>();

		public boolean contains(int x, int z) {
			return chunks.contains(x + ";" + z);
		}
	}
}
