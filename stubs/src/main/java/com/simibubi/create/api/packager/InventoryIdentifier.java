// Stand-in for Create's InventoryIdentifier: identifies the inventory of the block a face connects to.
package com.simibubi.create.api.packager;

import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface InventoryIdentifier {
    static InventoryIdentifier get(Level level, BlockFace face) {
        BlockPos pos = face.getConnectedPos();
        return level.getBlockEntity(pos) == null ? null : new Single(pos);
    }

    record Single(BlockPos pos) implements InventoryIdentifier {
    }
}
