// Stand-in for the host: what a block holds beside its type.
package org.bukkit.block;

public class BlockState {
}
