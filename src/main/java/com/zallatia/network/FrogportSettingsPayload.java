/*
 * Server-bound packet carrying a frogport's position, redstone toggle and pulse interval, consumed
 * by FrogportNetwork.handleSettings.
 */
package com.zallatia.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record FrogportSettingsPayload(BlockPos pos, boolean redstoneEnabled, int pulseIntervalTicks) implements CustomPacketPayload {
    public static final Type<FrogportSettingsPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("zallatia", "frogport_settings"));
    /**
     * Fields are written and read in declaration order: the position, one boolean, then the
     * interval as a VarInt. A VarInt takes one byte for 0 to 127 (for example 20) and up to five
     * bytes for larger or negative values.
     */
    public static final StreamCodec<ByteBuf, FrogportSettingsPayload> STREAM_CODEC = StreamCodec.composite(BlockPos.STREAM_CODEC, FrogportSettingsPayload::pos, ByteBufCodecs.BOOL, FrogportSettingsPayload::redstoneEnabled, ByteBufCodecs.VAR_INT, FrogportSettingsPayload::pulseIntervalTicks, FrogportSettingsPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
