/*
 * Holds redstone pulse settings for a frogport: whether redstone output is on, the pulse interval
 * in ticks, and a countdown of ticks left on the current pulse. triggerPulse starts a two-tick
 * countdown, tickPulseState uses up one tick per call, and isSignalActive reports whether any
 * ticks remain. The same state is sent over the network through STREAM_CODEC and saved through NBT
 * tags, and copy gives an independent snapshot.
 */
package com.zallatia.frogport;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class FrogportExtensionState implements INBTSerializable<CompoundTag> {
    /**
     * Wire order is enabled, interval, active, matching fromNetwork's parameters. Only a boolean
     * is sent for the pulse, so the receiver rebuilds it as a fresh full pulse, e.g. a pulse with
     * 1 tick left arrives with 2.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FrogportExtensionState> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL,
        FrogportExtensionState::isRedstoneEnabled,
        ByteBufCodecs.VAR_INT,
        FrogportExtensionState::getPulseIntervalTicks,
        ByteBufCodecs.BOOL,
        FrogportExtensionState::isSignalActive,
        FrogportExtensionState::fromNetwork
    );

    private static final int DEFAULT_PULSE_LENGTH_TICKS = 2;

    private boolean redstoneEnabled;
    /**
     * Starts at 20; setPulseIntervalTicks raises anything below 1 to 1, e.g. 0 or -5 become 1.
     */
    private int pulseIntervalTicks = 20;
    /**
     * Counts the pulse ticks still to emit; zero means no signal.
     */
    private int pulseTicksRemaining;

    public boolean isRedstoneEnabled() {
        return this.redstoneEnabled;
    }

    public void setRedstoneEnabled(final boolean redstoneEnabled) {
        this.redstoneEnabled = redstoneEnabled;
    }

    public int getPulseIntervalTicks() {
        return this.pulseIntervalTicks;
    }

    public void setPulseIntervalTicks(final int pulseIntervalTicks) {
        this.pulseIntervalTicks = Math.max(1, pulseIntervalTicks);
    }

    public boolean isSignalActive() {
        return this.pulseTicksRemaining > 0;
    }

    public void triggerPulse() {
        this.pulseTicksRemaining = DEFAULT_PULSE_LENGTH_TICKS;
    }

    public void clearPulse() {
        this.pulseTicksRemaining = 0;
    }

    /**
     * Returns true when a tick was used up, so a fresh pulse returns true twice and then false,
     * and isSignalActive is already false after the second call.
     */
    public boolean tickPulseState() {
        if (this.pulseTicksRemaining <= 0) {
            return false;
        }

        this.pulseTicksRemaining--;
        return true;
    }

    public FrogportExtensionState copy() {
        final FrogportExtensionState copy = new FrogportExtensionState();
        copy.redstoneEnabled = this.redstoneEnabled;
        copy.pulseIntervalTicks = this.pulseIntervalTicks;
        copy.pulseTicksRemaining = this.pulseTicksRemaining;
        return copy;
    }

    /**
     * Goes through the setters so the received interval is clamped to at least 1.
     */
    private static FrogportExtensionState fromNetwork(final boolean redstoneEnabled, final int pulseIntervalTicks, final boolean signalActive) {
        final FrogportExtensionState state = new FrogportExtensionState();
        state.setRedstoneEnabled(redstoneEnabled);
        state.setPulseIntervalTicks(pulseIntervalTicks);
        if (signalActive) {
            state.triggerPulse();
        }
        return state;
    }

    public CompoundTag writeToTag(final CompoundTag tag) {
        tag.putBoolean("RedstoneEnabled", this.redstoneEnabled);
        tag.putInt("PulseIntervalTicks", this.pulseIntervalTicks);
        tag.putInt("PulseTicksRemaining", this.pulseTicksRemaining);
        return tag;
    }

    public void readFromTag(final CompoundTag tag) {
        this.redstoneEnabled = tag.getBoolean("RedstoneEnabled");
        // A missing PulseIntervalTicks key reads as 0 and so becomes 1, not the default of 20.
        this.setPulseIntervalTicks(tag.getInt("PulseIntervalTicks"));
        // A missing key gives no active pulse, and negative stored values are raised to 0.
        this.pulseTicksRemaining = Math.max(0, tag.getInt("PulseTicksRemaining"));
    }

    @Override
    public CompoundTag serializeNBT(final HolderLookup.Provider provider) {
        // The registry provider is not used; the tag layout is exactly that of writeToTag.
        return this.writeToTag(new CompoundTag());
    }

    @Override
    public void deserializeNBT(final HolderLookup.Provider provider, final CompoundTag nbt) {
        this.readFromTag(nbt);
    }
}
