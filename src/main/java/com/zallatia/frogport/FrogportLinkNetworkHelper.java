/*
 * Finds the logistics behaviour at a position by trying three sources in order: the standard
 * behaviour lookup, a frogport link block entity's own field, and a stock-checking block entity
 * reached through an accessor interface. Returns null when none of them applies.
 */
package com.zallatia.frogport;

import com.zallatia.mixin.StockCheckingBlockEntityAccessor;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class FrogportLinkNetworkHelper {
    private FrogportLinkNetworkHelper() {
    }

    public static LogisticallyLinkedBehaviour getBehaviour(Level level, BlockPos pos) {
        LogisticallyLinkedBehaviour behaviour = BlockEntityBehaviour.get(level, pos, LogisticallyLinkedBehaviour.TYPE);
        if (behaviour != null) {
            return behaviour;
        }

        // These fallbacks run only when the standard lookup found no behaviour.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof FrogportLinkBlockEntity frogportLink) {
            return frogportLink.behaviour;
        }

        if (blockEntity instanceof StockCheckingBlockEntityAccessor stockChecking) {
            return stockChecking.zallatia$getBehaviour();
        }

        return null;
    }
}
