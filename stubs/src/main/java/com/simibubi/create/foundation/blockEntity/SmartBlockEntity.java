// Stand-in for Create's SmartBlockEntity: behaviours, a first-tick initialize, a lazy tick, and the save and
// sync data written by write and read.
package com.simibubi.create.foundation.blockEntity;

import com.simibubi.create.foundation.advancement.AllAdvancements;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class SmartBlockEntity extends BlockEntity {
    private final Map<BehaviourType<?>, BlockEntityBehaviour> behaviours = new LinkedHashMap<>();
    private boolean initialized;
    private int lazyTickRate = 10;
    private int lazyTickCounter;

    public SmartBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        List<BlockEntityBehaviour> list = new ArrayList<>();
        addBehaviours(list);
        list.forEach(behaviour -> behaviours.put(behaviour.getType(), behaviour));
    }

    public abstract void addBehaviours(List<BlockEntityBehaviour> behaviours);

    public void initialize() {
        behaviours.values().forEach(BlockEntityBehaviour::initialize);
    }

    /**
     * Behaviours are never ticked here, and nothing waits for a level before initializing, unlike
     * Create, whose tick also ticks every behaviour.
     */
    public void tick() {
        if (!initialized) {
            initialized = true;
            initialize();
        }
        if (--lazyTickCounter <= 0) {
            lazyTickCounter = lazyTickRate;
            lazyTick();
        }
    }

    public void lazyTick() {
    }

    public void setLazyTickRate(int rate) {
        lazyTickRate = rate;
        lazyTickCounter = 0;
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntityBehaviour> T getBehaviour(BehaviourType<T> type) {
        return (T) behaviours.get(type);
    }

    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        behaviours.values().forEach(behaviour -> behaviour.write(tag, registries, clientPacket));
    }

    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        behaviours.values().forEach(behaviour -> behaviour.read(tag, registries, clientPacket));
    }

    /**
     * Empty in this stub; in Create it writes the behaviours' data.
     */
    public void writeSafe(CompoundTag tag, HolderLookup.Provider registries) {
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        write(tag, registries, false);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        read(tag, registries, false);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        write(tag, registries, true);
        return tag;
    }

    public void sendData() {
        if (level != null)
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 22);
    }

    public void notifyUpdate() {
        setChanged();
        sendData();
    }

    /**
     * Always false here, unlike Create, where a block entity marked virtual reports true.
     */
    public boolean isVirtual() {
        return false;
    }

    /**
     * Does nothing here; Create awards the advancement to a player.
     */
    public void award(AllAdvancements advancement) {
        // No advancements stand in here.
    }
}
