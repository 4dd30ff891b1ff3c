// Stand-in for the host: a chunk is about to unload, unless a handler cancels it.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Cancellable;

public class ChunkUnloadEvent extends ChunkEvent implements Cancellable {

	private boolean cancelled;

	public ChunkUnloadEvent(Chunk chunk) {
		super(chunk);
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
