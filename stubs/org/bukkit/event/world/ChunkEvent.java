// Stand-in for the host: something that happened to a chunk.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;

public class ChunkEvent extends Event {

	private final Chunk chunk;

	public ChunkEvent(Chunk chunk) {
		this.chunk = chunk;
	}

	public Chunk getChunk() {
		return chunk;
	}
}
