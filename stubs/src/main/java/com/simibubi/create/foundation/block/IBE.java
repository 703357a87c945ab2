// Stand-in for Create's IBE: a block that names its block entity class and type, and ticks smart block entities.
package com.simibubi.create.foundation.block;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public interface IBE<T extends BlockEntity> extends EntityBlock {
    Class<T> getBlockEntityClass();

    BlockEntityType<? extends T> getBlockEntityType();

    default void withBlockEntityDo(BlockGetter level, BlockPos pos, Consumer<T> action) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (getBlockEntityClass().isInstance(blockEntity))
            action.accept(getBlockEntityClass().cast(blockEntity));
    }

    @Override
    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return getBlockEntityType().create(pos, state);
    }

    /**
     * Unlike Create, which gives no ticker when the block entity class is not a SmartBlockEntity,
     * this stub always returns one, and it ticks only smart block entities.
     */
    @Override
    default <S extends BlockEntity> BlockEntityTicker<S> getTicker(Level level, BlockState state, BlockEntityType<S> type) {
        return (tickLevel, pos, tickState, blockEntity) -> {
            if (blockEntity instanceof SmartBlockEntity smart)
                smart.tick();
        };
    }
}
