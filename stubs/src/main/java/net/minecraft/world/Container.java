// Stand-in for Minecraft's Container: only the check that a player can still reach a block entity.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        return player.level().getBlockEntity(blockEntity.getBlockPos()) == blockEntity
            && player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
    }
}
