// Stand-in for the host's internals: a block's inner entity.
package net.minecraft.server;

public class TileEntity {
}
