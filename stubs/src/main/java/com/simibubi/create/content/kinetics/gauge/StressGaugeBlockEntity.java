// Stand-in for Create's stress gauge: the stress and capacity of the kinetic network it sits on.
package com.simibubi.create.content.kinetics.gauge;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class StressGaugeBlockEntity extends SmartBlockEntity {
    private float capacity;
    private float stress;

    public StressGaugeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    /**
     * Only stores the two values and ignores networkSize; Create's gauge also sets its dial target
     * and sends data to clients.
     */
    public void updateFromNetwork(float maxStress, float currentStress, int networkSize) {
        capacity = maxStress;
        stress = currentStress;
    }

    public float getNetworkStress() {
        return stress;
    }

    public float getNetworkCapacity() {
        return capacity;
    }
}
