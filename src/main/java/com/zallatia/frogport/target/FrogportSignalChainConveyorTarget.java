/*
 * Reuses Create's chain conveyor frogport target unchanged and adds a target type whose stream
 * codec writes and reads its four fields. The fields cross the network in a fixed order: relative
 * position, chain position, connection, then the flipped flag. The constructor reference rebuilds
 * the target from the fields in that same order.
 */
package com.zallatia.frogport.target;

import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetType;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Chain conveyor target of the mod's frogports, registered as zallatia:chain_conveyor.
 */
public class FrogportSignalChainConveyorTarget extends PackagePortTarget.ChainConveyorFrogportTarget {
    public FrogportSignalChainConveyorTarget(BlockPos relativePos, float chainPos, BlockPos connection, boolean flipped) {
        super(relativePos, chainPos, connection, flipped);
    }

    public static class Type implements PackagePortTargetType {
        @Override
        public StreamCodec<? super RegistryFriendlyByteBuf, FrogportSignalChainConveyorTarget> streamCodec() {
            // Reordering any field pair breaks decoding, because the constructor's parameters must
            // line up with the order in which the fields are encoded.
            return StreamCodec.composite(
                BlockPos.STREAM_CODEC, target -> target.relativePos,
                ByteBufCodecs.FLOAT, target -> target.chainPos,
                BlockPos.STREAM_CODEC, target -> target.connection,
                ByteBufCodecs.BOOL, target -> target.flipped,
                FrogportSignalChainConveyorTarget::new);
        }
    }
}
