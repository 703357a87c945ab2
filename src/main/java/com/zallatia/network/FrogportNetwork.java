/*
 * Registers and handles the two client-to-server settings packets. Each handler queues its work,
 * resolves the target position through getReachableBlockEntity and checks the block entity's type.
 * On any mismatch it silently drops the packet. Otherwise it copies the payload's fields onto the
 * block entity, then marks it changed and pushes updates so saves, clients and neighbours see the
 * new settings.
 */
package com.zallatia.network;

import com.zallatia.displaylink.MultiDisplayLinkBlockEntity;
import com.zallatia.frogport.FrogportExtensionState;
import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.simibubi.create.api.behaviour.display.DisplaySource;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class FrogportNetwork {
    private FrogportNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // The registrar is versioned "1". Both payloads are registered as play-phase packets that
        // the server receives.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(FrogportSettingsPayload.TYPE, FrogportSettingsPayload.STREAM_CODEC, FrogportNetwork::handleSettings);
        registrar.playToServer(MultiDisplayLinkPayload.TYPE, MultiDisplayLinkPayload.STREAM_CODEC, FrogportNetwork::handleMultiDisplayLink);
    }

    /**
     * Returns null for unloaded positions, so a packet cannot force a chunk to load. It also
     * returns null for block entities that fail Container.stillValidBlockEntity for the sending
     * player. Callers treat null as a signal to ignore the packet.
     */
    private static BlockEntity getReachableBlockEntity(IPayloadContext context, BlockPos pos) {
        Player player = context.player();
        Level level = player.level();
        if (!level.isLoaded(pos)) {
            return null;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity == null || !Container.stillValidBlockEntity(blockEntity, player)) {
            return null;
        }
        return blockEntity;
    }

    private static void handleSettings(FrogportSettingsPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            BlockEntity blockEntity = getReachableBlockEntity(context, payload.pos());
            if (!(blockEntity instanceof FrogportSignalBlockEntity frogport)) {
                return;
            }
            FrogportExtensionState state = frogport.zallatia$getState();
            state.setRedstoneEnabled(payload.redstoneEnabled());
            state.setPulseIntervalTicks(payload.pulseIntervalTicks());
            // Turning redstone off also clears the pulse state, so a pulse already in progress is
            // not carried over.
            if (!payload.redstoneEnabled()) {
                state.clearPulse();
            }
            frogport.setChanged();
            if (frogport.getLevel() != null) {
                // Flag 3 resyncs the block to clients. The two neighbour updates let adjacent
                // redstone and comparator readers react to the changed output.
                frogport.getLevel().sendBlockUpdated(frogport.getBlockPos(), frogport.getBlockState(), frogport.getBlockState(), 3);
                frogport.getLevel().updateNeighborsAt(frogport.getBlockPos(), frogport.getBlockState().getBlock());
                frogport.getLevel().updateNeighbourForOutputSignal(frogport.getBlockPos(), frogport.getBlockState().getBlock());
            }
        });
    }

    private static void handleMultiDisplayLink(MultiDisplayLinkPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            BlockEntity blockEntity = getReachableBlockEntity(context, payload.pos());
            if (!(blockEntity instanceof MultiDisplayLinkBlockEntity displayLink)) {
                return;
            }
            displayLink.targetLine = payload.targetLine();
            displayLink.setMode(payload.mode());
            displayLink.setRotationIntervalTicks(payload.rotationIntervalTicks());
            displayLink.setEntries(payload.entries());
            // A blank source id clears the active source and stores an empty config. Any other id
            // is parsed and looked up, and the config keeps only that id under "Id".
            if (payload.sourceId().isBlank()) {
                displayLink.activeSource = null;
                displayLink.setSourceConfig(new CompoundTag());
            } else {
                DisplaySource source = DisplaySource.get(ResourceLocation.tryParse(payload.sourceId()));
                displayLink.activeSource = source;
                CompoundTag sourceTag = new CompoundTag();
                sourceTag.putString("Id", payload.sourceId());
                displayLink.setSourceConfig(sourceTag);
            }
            // Regathers display data with the new settings before notifying clients and marking
            // the block entity for saving.
            displayLink.updateGatheredData();
            displayLink.notifyUpdate();
            displayLink.setChanged();
        });
    }
}
