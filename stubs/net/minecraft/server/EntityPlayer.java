// Stand-in for the host's internals: the inner player, with the method the plug-in looks up.
package net.minecraft.server;

public class EntityPlayer {

	void b(TileEntity tileEntity) {
	}
}
