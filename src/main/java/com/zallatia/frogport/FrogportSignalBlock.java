/*
 * Wires the signal frogport into Create's frogport block and makes it a redstone source whose
 * output is read live from its block entity's settings. The block entity decides when a pulse runs
 * and updates the neighbours when it changes. This block only reports 15 while the pulse is active
 * and 0 otherwise.
 */
package com.zallatia.frogport;

import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlock;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Frogport that is also a redstone source, powered at 15 on every side while its pulse is active.
 */
public class FrogportSignalBlock extends FrogportBlock {
    public FrogportSignalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<FrogportBlockEntity> getBlockEntityClass() {
        return (Class<FrogportBlockEntity>) (Class<?>) FrogportSignalBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends FrogportSignalBlockEntity> getBlockEntityType() {
        return ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get();
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        // Returning true unconditionally lets redstone wiring connect to the block and query
        // getSignal even while no pulse runs.
        return true;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored, so every side gives the same power, and a missing block entity
        // or one of another class gives 0.
        return level.getBlockEntity(pos) instanceof FrogportSignalBlockEntity frogport
            && frogport.zallatia$getState().isSignalActive() ? 15 : 0;
    }
}
