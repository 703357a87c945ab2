/*
 * Tests the frogport signal block, which pulses redstone at a set interval while its redstone
 * setting is on, and the widgets it adds to the package port screen. Each test places the signal
 * at POS through signal, which sets the redstone flag and the interval in ticks directly on the
 * block's extension state. Tests then either tick the level and read the power reaching the block
 * east of the signal, or open the screen as the client player and use its button and text box.
 * Each screen action is followed by tick(1) before the state is checked.
 */
package com.zallatia.frogport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.logistics.packagePort.PackagePortScreen;
import com.zallatia.ModTest;
import com.zallatia.registry.ZallaTiaBlocks;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FrogportSignalTest extends ModTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    /**
     * GLFW key codes for backspace and enter, the codes EditBox.keyPressed takes.
     */
    private static final int BACKSPACE = 259;
    private static final int ENTER = 257;

    /**
     * Places a fresh signal and sets both settings directly on its state, without going through
     * the screen.
     */
    private FrogportSignalBlockEntity signal(boolean redstone, int interval) {
        FrogportSignalBlockEntity signal = place(POS, ZallaTiaBlocks.FROGPORT_SIGNAL.get());
        signal.zallatia$getState().setRedstoneEnabled(redstone);
        signal.zallatia$getState().setPulseIntervalTicks(interval);
        return signal;
    }

    /** The ticks, counted from 1, after which the block east of the signal is powered at 15. */
    private List<Integer> poweredTicks(int ticks) {
        List<Integer> powered = new ArrayList<>();
        for (int i = 1; i <= ticks; i++) {
            tick(1);
            if (level.getBestNeighborSignal(POS.relative(Direction.EAST)) == 15) {
                powered.add(i);
            }
        }
        return powered;
    }

    @Test
    void pulsesTwoTicksOfEveryTwentyWhileRedstoneIsOn() {
        // With an interval of 20, the east block is powered after ticks 20 and 21, then 40 and 41:
        // each pulse lasts two ticks and starts 20 ticks after the last one, so 59 ticks show
        // exactly two pulses.
        signal(true, 20);
        assertEquals(List.of(20, 21, 40, 41), poweredTicks(59));
    }

    @Test
    void neverPulsesWhileRedstoneIsOff() {
        signal(false, 20);
        assertEquals(List.of(), poweredTicks(59));
    }

    @Test
    void keepsRedstoneAndIntervalThroughSaveAndLoad() {
        // A new block entity loaded from the first one's saved tag must report the same redstone
        // flag and the 60-tick interval.
        FrogportSignalBlockEntity signal = signal(true, 60);
        FrogportSignalBlockEntity loaded = new FrogportSignalBlockEntity(POS, signal.getBlockState());
        loaded.loadWithComponents(signal.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertTrue(loaded.zallatia$getState().isRedstoneEnabled());
        assertEquals(60, loaded.zallatia$getState().getPulseIntervalTicks());
    }

    @Test
    void tellsNeighboursWhenThePulseStartsAndEnds() {
        // A link east of the signal sees power 15 after 20 ticks and 0 again two ticks later, so
        // neighbours are updated both when the pulse starts and when it ends.
        signal(true, 20);
        FrogportLinkBlockEntity link = place(POS.relative(Direction.EAST), ZallaTiaBlocks.FROGPORT_LINK.get());
        tick(20);
        assertEquals(15, link.behaviour.redstonePower);
        tick(2);
        assertEquals(0, link.behaviour.redstonePower);
    }

    @Test
    void anIntervalBelowOneTickPulsesEveryTick() {
        // An interval of 0 is raised to 1 as it is set. Once redstone is on, each of the next five
        // ticks leaves the block powered, so the output stays on.
        FrogportSignalBlockEntity signal = signal(false, 0);
        assertEquals(1, signal.zallatia$getState().getPulseIntervalTicks());
        tick(1);
        signal.zallatia$getState().setRedstoneEnabled(true);
        assertEquals(List.of(1, 2, 3, 4, 5), poweredTicks(5));
    }

    @Test
    void turningRedstoneOffAndOnStartsTheCountdownAgain() {
        // After 15 ticks on, one tick off and then on again, the next pulse comes 20 ticks later
        // rather than 5, so the 15 ticks already counted are dropped.
        FrogportSignalBlockEntity signal = signal(true, 20);
        tick(15);
        signal.zallatia$getState().setRedstoneEnabled(false);
        tick(1);
        signal.zallatia$getState().setRedstoneEnabled(true);
        assertEquals(List.of(20), poweredTicks(20));
    }

    private PackagePortScreen openScreen() {
        // Clicks the signal with an empty hand as the client player; the cast expects the package
        // port screen to be open afterwards.
        click(Minecraft.getInstance().player, ItemStack.EMPTY, POS);
        return (PackagePortScreen) Minecraft.getInstance().screen;
    }

    /**
     * Returns the first child of the given type; throws if the screen has none.
     */
    private static <T> T widget(PackagePortScreen screen, Class<T> type) {
        return screen.children().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * Deletes the box's text one backspace at a time and types the new text character by
     * character. Then it either presses enter or just removes focus, the two ways these tests
     * commit a value.
     */
    private static void type(EditBox box, String text, int finishingKey) {
        box.setFocused(true);
        while (!box.getValue().isEmpty()) {
            box.keyPressed(BACKSPACE, 0, 0);
        }
        text.chars().forEach(c -> box.charTyped((char) c, 0));
        if (finishingKey == ENTER) {
            box.keyPressed(ENTER, 0, 0);
        } else {
            box.setFocused(false);
        }
    }

    @Test
    void settingsScreenSendsRedstoneAndIntervalToTheServer() {
        // An interval of 20 ticks shows as 1 second, and the button reads RS: Off while redstone
        // is off.
        FrogportExtensionState state = signal(false, 20).zallatia$getState();
        PackagePortScreen screen = openScreen();
        Button toggle = widget(screen, Button.class);
        EditBox seconds = widget(screen, EditBox.class);
        assertEquals("RS: Off", toggle.getMessage().getString());
        assertEquals("1", seconds.getValue());

        toggle.onPress();
        tick(1);
        assertTrue(state.isRedstoneEnabled());
        assertEquals("RS: On", toggle.getMessage().getString());

        // Typing 3 and pressing enter sets 60 ticks, at 20 ticks per second.
        type(seconds, "3", ENTER);
        tick(1);
        assertEquals(60, state.getPulseIntervalTicks());
    }

    @Test
    void settingsScreenNormalisesWhatIsTyped() {
        // A 60-tick interval shows as 3. Typing x0 ends up as 1 second and 20 ticks, so neither
        // the letter nor the zero is kept.
        FrogportExtensionState state = signal(false, 60).zallatia$getState();
        EditBox seconds = widget(openScreen(), EditBox.class);
        assertEquals("3", seconds.getValue());
        type(seconds, "x0", ENTER);
        tick(1);
        assertEquals("1", seconds.getValue());
        assertEquals(20, state.getPulseIntervalTicks());

        // The box keeps only four characters, so 12345 shows as 1234; no tick follows, so the
        // state is not checked here.
        type(seconds, "12345", ENTER);
        assertEquals("1234", seconds.getValue());
        // An empty entry committed by losing focus leaves the box showing 3 and the interval at 60
        // ticks.
        type(seconds, "", 0);
        tick(1);
        assertEquals("3", seconds.getValue());
        assertEquals(60, state.getPulseIntervalTicks());
    }

    @Test
    void turningRedstoneOffOnTheScreenClearsARunningPulse() {
        // A pulse is started by hand first; pressing the toggle while redstone is on turns
        // redstone off and also ends the running pulse.
        FrogportExtensionState state = signal(true, 20).zallatia$getState();
        state.triggerPulse();
        widget(openScreen(), Button.class).onPress();
        tick(1);
        assertFalse(state.isRedstoneEnabled());
        assertFalse(state.isSignalActive());
    }

    @Test
    void aPlayerOutOfReachChangesNothing() {
        // With the player moved to x 30, far from the signal, pressing the toggle leaves redstone
        // off.
        FrogportExtensionState state = signal(false, 20).zallatia$getState();
        Button toggle = widget(openScreen(), Button.class);
        player.setPos(new Vec3(30, 1, 0));
        toggle.onPress();
        tick(1);
        assertFalse(state.isRedstoneEnabled());
    }

    @Test
    void otherFrogportsGetNoExtraWidgets() {
        // A frogport link in the same spot opens a screen with no children, so the widgets are
        // added only for the signal.
        place(POS, ZallaTiaBlocks.FROGPORT_LINK.get());
        assertTrue(openScreen().children().isEmpty());
    }
}
