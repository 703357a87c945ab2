// Stand-in for Catnip's BlockFace: a block position and one of its faces.
package net.createmod.catnip.math;

import net.minecraft.core.*;

public record BlockFace(BlockPos getPos, Direction getFace) {
    public BlockPos getConnectedPos() {
        return getPos.relative(getFace);
    }
}
