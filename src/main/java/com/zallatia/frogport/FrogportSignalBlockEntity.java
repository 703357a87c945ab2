/*
 * On each server tick, counts down the current pulse in a FrogportExtensionState, lets a
 * FrogportRedstoneController over that same state decide whether to start one, and updates
 * neighbours when the output flips. The state is saved beside the frogport's own data, and the
 * inherited item handler serves as the block's item capability.
 */
package com.zallatia.frogport;

import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * Frogport that pulses a redstone signal at the interval its settings hold.
 */
public class FrogportSignalBlockEntity extends FrogportBlockEntity {
    private final FrogportExtensionState state = new FrogportExtensionState();
    /**
     * Must come after state: field initializers run in order, so the controller receives the same,
     * already created state instance.
     */
    private final FrogportRedstoneController controller = new FrogportRedstoneController(this.state);

    public FrogportSignalBlockEntity(BlockPos pos, BlockState blockState) {
        super(ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get(), pos, blockState);
    }

    public static void registerCapabilities(final RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get(),
            (blockEntity, side) -> blockEntity.itemHandler
        );
    }

    /**
     * The live settings, not a copy; callers that change them call setChanged.
     */
    public FrogportExtensionState zallatia$getState() {
        return this.state;
    }

    @Override
    public void tick() {
        super.tick();
        // Skips the client and an unplaced block entity, so pulse timing advances only on the
        // server.
        if (this.level == null || this.level.isClientSide) {
            return;
        }

        // The running pulse is counted down before a new one starts, so a pulse stays on for its full length.
        boolean wasActive = this.state.isSignalActive();
        this.state.tickPulseState();
        if (this.controller.tickAndShouldPulse()) {
            this.state.triggerPulse();
        }
        // Neighbours are updated only when the output flips, such as the tick a pulse starts or
        // ends, not every tick it stays on.
        if (wasActive != this.state.isSignalActive()) {
            this.level.updateNeighborsAt(this.worldPosition, this.getBlockState().getBlock());
            this.setChanged();
        }
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider provider, boolean clientPacket) {
        super.write(tag, provider, clientPacket);
        tag.put("FrogportSignal", this.state.serializeNBT(provider));
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider provider, boolean clientPacket) {
        super.read(tag, provider, clientPacket);
        // getCompound gives an empty tag when the key is absent, so read still reaches
        // deserializeNBT with no saved settings.
        this.state.deserializeNBT(provider, tag.getCompound("FrogportSignal"));
    }
}
