// Stand-in for the block entity of Create's display board and nixie tube: the rows of text it shows.
package com.simibubi.create.content.redstone.displayLink.target;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class DisplayBoardBlockEntity extends SmartBlockEntity {
    public final List<String> rows = new ArrayList<>(Collections.nCopies(4, ""));

    public DisplayBoardBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }
}
