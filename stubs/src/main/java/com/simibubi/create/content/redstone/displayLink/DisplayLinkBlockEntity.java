// Stand-in for Create's DisplayLinkBlockEntity: links the block below it (its source) to a target block, and
// every 100 ticks sends the active source's text to the target.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public class DisplayLinkBlockEntity extends SmartBlockEntity {
    private static final int REFRESH_TICKS = 100;
    public DisplaySource activeSource;
    public DisplayTarget activeTarget;
    public int targetLine;
    public boolean sendPulse;
    private BlockPos targetOffset = BlockPos.ZERO;
    private CompoundTag sourceConfig = new CompoundTag();
    private int refreshTicks;

    public DisplayLinkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Create registers a ComputerCraft peripheral here when that mod is loaded; it never is in this host.
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public void tick() {
        super.tick();
        // Uses a fixed period of 100 ticks, while Create asks the active source for its refresh
        // period.
        if (level.isClientSide || activeSource == null || ++refreshTicks < REFRESH_TICKS)
            return;
        refreshTicks = 0;
        updateGatheredData();
    }

    public void updateGatheredData() {
        activeTarget = DisplayTarget.get(level, getTargetPosition());
        if (activeSource != null && activeTarget != null)
            activeSource.transferData(new DisplayLinkContext(level, this), activeTarget, targetLine);
    }

    public BlockPos getSourcePosition() {
        return worldPosition.below();
    }

    public BlockPos getTargetPosition() {
        return worldPosition.offset(targetOffset);
    }

    public void target(BlockPos targetPosition) {
        targetOffset = targetPosition.subtract(worldPosition);
    }

    /**
     * Only stored, since DisplayLinkContext here exposes no source config, unlike Create's.
     */
    public void setSourceConfig(CompoundTag sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public void sendPulseNextSync() {
        sendPulse = true;
    }
}
