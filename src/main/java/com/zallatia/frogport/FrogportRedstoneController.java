/*
 * Counts down one step per call while the shared state enables redstone, answering true when the
 * count reaches zero and restarting from the state's interval.
 */
package com.zallatia.frogport;

public final class FrogportRedstoneController {

    private final FrogportExtensionState state;
    private int ticksUntilPulse;

    public FrogportRedstoneController(FrogportExtensionState state) {
        this.state = state;
        this.ticksUntilPulse = state.getPulseIntervalTicks();
    }

    public boolean tickAndShouldPulse() {
        if (!state.isRedstoneEnabled()) {
            ticksUntilPulse = state.getPulseIntervalTicks();
            return false;
        }

        // With an interval of 3, calls return false, false, true; an interval of 1 or less pulses
        // on every call.
        ticksUntilPulse--;
        if (ticksUntilPulse > 0) {
            return false;
        }

        ticksUntilPulse = state.getPulseIntervalTicks();
        return true;
    }
}
