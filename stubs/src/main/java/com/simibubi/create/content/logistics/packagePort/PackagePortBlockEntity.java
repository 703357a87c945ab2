// Stand-in for Create's PackagePortBlockEntity: a port with its target and an item buffer.
package com.simibubi.create.content.logistics.packagePort;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.*;

public abstract class PackagePortBlockEntity extends SmartBlockEntity {
    public PackagePortTarget target;
    protected IItemHandler itemHandler = new ItemStackHandler(18);

    public PackagePortBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    protected IItemHandler getAdjacentInventory(Direction side) {
        return level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.relative(side), side.getOpposite());
    }
}
