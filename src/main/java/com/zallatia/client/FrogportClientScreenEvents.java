/*
 * Adds two controls to the package port screen when it is open on a frogport signal block entity:
 * a button that flips redstone output on or off, and a digits-only field for the pulse interval in
 * whole seconds. Both controls work from a copy of the block entity's state taken at screen init
 * and keep the current toggle and typed text in a small mutable holder. Each change sends the full
 * settings to the server as a payload, with the interval converted to ticks. The field commits on
 * Enter or when it loses focus.
 */
package com.zallatia.client;

import com.zallatia.ZallaTia;
import com.zallatia.frogport.FrogportExtensionState;
import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.zallatia.network.FrogportSettingsPayload;
import com.simibubi.create.content.logistics.packagePort.PackagePortScreen;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = ZallaTia.MOD_ID, value = Dist.CLIENT)
final class FrogportClientScreenEvents {
    private static final int TICKS_PER_SECOND = 20;

    private FrogportClientScreenEvents() {
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof PackagePortScreen packagePortScreen)) {
            return;
        }

        if (!(packagePortScreen.getMenu().contentHolder instanceof FrogportSignalBlockEntity frogport)) {
            return;
        }

        // Later edits never write to this copy, so the fallback interval stays the one that was
        // set when the screen opened.
        FrogportExtensionState state = frogport.zallatia$getState().copy();
        int x = packagePortScreen.getGuiLeft() + 104;
        int y = packagePortScreen.getGuiTop() + 66;
        ToggleState toggleState = new ToggleState(state.isRedstoneEnabled());

        Button toggleButton = Button.builder(Component.literal(toggleLabel(toggleState.enabled)), button -> {
            toggleState.enabled = !toggleState.enabled;
            button.setMessage(Component.literal(toggleLabel(toggleState.enabled)));
            // Toggling also resends the interval, taken from the last typed text. An empty or
            // unparsable field falls back to the baseline seconds.
            sendSettings(frogport, toggleState.enabled, parsePulseSeconds(toggleState.lastPulseValue, ticksToSeconds(state.getPulseIntervalTicks())));
        }).bounds(x, y, 52, 14).build();

        EditBox pulseBox = new EditBox(packagePortScreen.getMinecraft().font, x + 56, y, 26, 14, Component.literal("Seconds")) {
            @Override
            public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                boolean handled = super.keyPressed(keyCode, scanCode, modifiers);
                // Enter or keypad Enter commits the value
                if (keyCode == 257 || keyCode == 335) {
                    commitPulseValue(frogport, toggleState, ticksToSeconds(state.getPulseIntervalTicks()), this);
                    // The field is unfocused after the commit, and returning true marks the key as
                    // consumed.
                    setFocused(false);
                    return true;
                }

                return handled;
            }

            @Override
            public void setFocused(boolean focused) {
                boolean wasFocused = this.isFocused();
                super.setFocused(focused);
                // Only a change from focused to unfocused commits, so clicking into the field
                // sends nothing.
                if (wasFocused && !focused) {
                    commitPulseValue(frogport, toggleState, ticksToSeconds(state.getPulseIntervalTicks()), this);
                }
            }
        };
        // Any edit whose result contains a non-digit is rejected, so signs and spaces cannot be
        // typed. An empty field is allowed and is resolved at commit time.
        pulseBox.setFilter(value -> value.isEmpty() || value.chars().allMatch(Character::isDigit));
        // Four digits cap the value at 9999 seconds, which keeps 9999 times 20 = 199980 ticks well
        // inside int range.
        pulseBox.setMaxLength(4);
        pulseBox.setValue(Integer.toString(ticksToSeconds(state.getPulseIntervalTicks())));
        // This overwrites the holder's placeholder, so the toggle button sees the field's actual
        // starting text.
        toggleState.lastPulseValue = pulseBox.getValue();
        pulseBox.setResponder(value -> toggleState.lastPulseValue = value);

        event.addListener(toggleButton);
        event.addListener(pulseBox);
    }

    private static void commitPulseValue(FrogportSignalBlockEntity frogport, ToggleState toggleState, int fallbackSeconds, EditBox pulseBox) {
        // For example, typing 0 gives 1 after the clamp and the field is rewritten to show 1.
        // Typing 007 parses to 7 and the field becomes 7.
        int pulseSeconds = parsePulseSeconds(pulseBox.getValue(), fallbackSeconds);
        String normalized = Integer.toString(pulseSeconds);
        if (!normalized.equals(pulseBox.getValue())) {
            pulseBox.setValue(normalized);
        }
        toggleState.lastPulseValue = normalized;
        sendSettings(frogport, toggleState.enabled, pulseSeconds);
    }

    private static void sendSettings(FrogportSignalBlockEntity frogport, boolean enabled, int pulseSeconds) {
        PacketDistributor.sendToServer(new FrogportSettingsPayload(frogport.getBlockPos(), enabled, secondsToTicks(pulseSeconds)));
    }

    private static int parsePulseSeconds(String value, int fallbackSeconds) {
        try {
            // Parsing fails on an empty string, and the catch maps that to the fallback. Both
            // paths clamp the result to at least one second.
            return Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException ignored) {
            return Math.max(1, fallbackSeconds);
        }
    }

    private static int ticksToSeconds(int ticks) {
        // Rounds ticks up to whole seconds: 30 ticks gives (30 + 19) / 20 = 2, and 0 ticks gives
        // 0, which the clamp raises to 1.
        return Math.max(1, (ticks + TICKS_PER_SECOND - 1) / TICKS_PER_SECOND);
    }

    private static int secondsToTicks(int seconds) {
        // 3 seconds gives 60 ticks. Anything below one second's worth becomes 20 ticks.
        return Math.max(TICKS_PER_SECOND, seconds * TICKS_PER_SECOND);
    }

    private static String toggleLabel(boolean enabled) {
        return enabled ? "RS: On" : "RS: Off";
    }

    /**
     * Lambdas and the anonymous field subclass can only capture effectively final locals, so the
     * mutable values live in this shared holder.
     */
    private static final class ToggleState {
        private boolean enabled;
        private String lastPulseValue;

        private ToggleState(boolean enabled) {
            this.enabled = enabled;
            this.lastPulseValue = "20";
        }
    }
}
