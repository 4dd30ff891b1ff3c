// Stand-in for the host's internals: the inner world, which holds its chunk provider.
package net.minecraft.server;

public class WorldServer {

	public ChunkProviderServer chunkProvider = new ChunkProviderServer();
}
