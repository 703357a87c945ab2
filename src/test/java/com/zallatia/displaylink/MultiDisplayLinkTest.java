/*
 * Exercises the multi display link end to end: a stressometer at GAUGE feeds a link right above
 * it, and the link targets a display board a few blocks off. Tests drive the link through its
 * setup screen or through its setters, tick the host and read the board rows. They cover per-row
 * and joined output, rotation timing and the fallback to Create's own transfer. They also cover
 * source and row selection, the self-target message and save and load.
 */
package com.zallatia.displaylink;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.kinetics.gauge.StressGaugeBlockEntity;
import com.simibubi.create.content.redstone.displayLink.target.DisplayBoardBlockEntity;
import com.simibubi.create.foundation.gui.widget.ScrollInput;
import com.zallatia.ModTest;
import com.zallatia.registry.ZallaTiaBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.*;

class MultiDisplayLinkTest extends ModTest {
    private static final BlockPos GAUGE = new BlockPos(0, 1, 0);
    private static final BlockPos LINK = GAUGE.above();
    private static final BlockPos BOARD = new BlockPos(3, 2, 0);
    private MultiDisplayLinkBlockEntity link;
    private DisplayBoardBlockEntity board;

    @BeforeEach
    void gaugeLinkedToABoard() {
        StressGaugeBlockEntity gauge = place(GAUGE, AllBlocks.STRESSOMETER);
        // With capacity 64 and stress 48, the rows below read Capacity: 64, Stress: 48 and Used:
        // 75%, since 48 of 64 is 75%.
        gauge.updateFromNetwork(64, 48, 1);
        link = place(LINK, ZallaTiaBlocks.MULTI_DISPLAY_LINK.get());
        board = place(BOARD, AllBlocks.DISPLAY_BOARD);
        link.target(BOARD);
    }

    private static MultiDisplayEntry entry(String option, int order) {
        // Every entry names the same source id; only the option and its order differ.
        return new MultiDisplayEntry("zallatia:stressometer", option, order);
    }

    private MultiDisplayLinkScreen openScreen() {
        // An empty-hand right click opens the screen, which is read back from the client; null
        // means no screen opened.
        click(Minecraft.getInstance().player, ItemStack.EMPTY, LINK);
        return (MultiDisplayLinkScreen) Minecraft.getInstance().screen;
    }

    private static List<Button> buttons(MultiDisplayLinkScreen screen, String text) {
        return screen.children().stream().filter(widget -> widget instanceof Button button
            && button.getMessage().getString().equals(text)).map(Button.class::cast).toList();
    }

    /**
     * Scrolls the first ScrollInput whose title key matches by a single step.
     */
    private static void scroll(MultiDisplayLinkScreen screen, String title) {
        screen.children().stream().filter(widget -> widget instanceof ScrollInput input
                && title.equals(((MutableComponent) input.title).getKey()))
            .map(ScrollInput.class::cast).findFirst().orElseThrow().mouseScrolled(0, 0, 0, 1);
    }

    @Test
    void theScreenSendsModeIntervalAndEntriesToTheServer() {
        // targetLine starts at 2, and the single display_on scroll below must leave it at 1.
        link.targetLine = 2;
        MultiDisplayLinkScreen screen = openScreen();
        scroll(screen, "create.display_link.display_on");
        scroll(screen, "gui.zallatia.multi_display_link.mode");
        scroll(screen, "gui.zallatia.multi_display_link.rotate_interval");
        // The three adds plus removing the second entry must leave current at order 0 and
        // remaining at order 1.
        for (int i = 0; i < 3; i++) {
            buttons(screen, "+").get(0).onPress();
        }
        buttons(screen, "x").get(1).onPress();
        // Closing the screen sends its settings, and one tick lets the server apply them before
        // the checks.
        screen.onClose();
        tick(1);
        assertEquals(MultiDisplayMode.ROTATE, link.getMode());
        assertEquals(60, link.getRotationIntervalTicks());
        assertEquals(List.of(entry("current", 0), entry("remaining", 1)), link.getEntries());
        assertEquals(1, link.targetLine);
        assertEquals("Stress: 48", board.rows.get(1));

        screen = openScreen();
        for (int i = 0; i < 3; i++) {
            buttons(screen, "+").get(0).onPress();
        }
        // Two saved entries plus three presses give only four rows and a disabled + button, so the
        // screen caps the entries at four.
        assertEquals(4, buttons(screen, "x").size());
        assertFalse(buttons(screen, "+").get(0).active);
    }

    @Test
    void keepsTheChosenSourceAndDropsSelectorsWhenSourcesOrRowsShrinkToOne() {
        // Offering two sources makes the information type selector appear; the finally block
        // restores the stressometer's single source.
        DisplaySource.BY_BLOCK.put(AllBlocks.STRESSOMETER, List.of(AllBlocks.KINETIC_STRESS, AllBlocks.REDSTONE_POWER));
        try {
            MultiDisplayLinkScreen screen = openScreen();
            scroll(screen, "create.display_link.information_type");
            screen.onClose();
            tick(1);
            // One scroll of the information type moves from the first source to redstone power.
            assertEquals(AllBlocks.REDSTONE_POWER, link.activeSource);

            link.targetLine = 3;
            screen = openScreen();
            // Swapping the gauge for a redstone block and the board for a nixie tube shrinks
            // sources and rows to one each. After the screen's tick, the chosen source must
            // survive while targetLine falls to 0.
            place(GAUGE, Blocks.REDSTONE_BLOCK);
            place(BOARD, AllBlocks.NIXIE_TUBE);
            screen.tick();
            screen.onClose();
            tick(1);
            assertEquals(AllBlocks.REDSTONE_POWER, link.activeSource);
            assertEquals(0, link.targetLine);
        } finally {
            DisplaySource.BY_BLOCK.put(AllBlocks.STRESSOMETER, List.of(AllBlocks.KINETIC_STRESS));
        }
    }

    @Test
    void aLinkTargetingItselfShowsTheInvalidMessageInstead() {
        // Aiming the link at its own position must keep the screen closed and show the invalid
        // status message.
        link.target(LINK);
        assertNull(openScreen());
        assertEquals("create.display_link.invalid",
            ((MutableComponent) Minecraft.getInstance().player.statusMessages.get(0)).getKey());
    }

    @Test
    void showsEachEntryOnItsOwnRowOrJoinedOnOneRow() {
        link.activeSource = AllBlocks.KINETIC_STRESS;
        // The entries are given out of order, but the board must list them by their order values
        // 0, 1, 2 and leave the fourth row empty.
        link.setEntries(List.of(entry("current", 0), entry("percent_used", 2), entry("max", 1)));
        tick(100);
        assertEquals(List.of("Stress: 48", "Capacity: 64", "Used: 75%", ""), board.rows);

        DisplayBoardBlockEntity nixie = place(BOARD.above(), AllBlocks.NIXIE_TUBE);
        link.target(BOARD.above());
        // A nixie tube target must get the joined form: all entries on row 0, separated by " | ".
        link.updateGatheredData();
        assertEquals("Stress: 48 | Capacity: 64 | Used: 75%", nixie.rows.get(0));
    }

    @Test
    void rotatesThroughTheEntriesAtItsInterval() {
        link.activeSource = AllBlocks.KINETIC_STRESS;
        link.setMode(MultiDisplayMode.ROTATE);
        link.setRotationIntervalTicks(40);
        link.setEntries(List.of(entry("current", 0), entry("max", 1)));
        // updateGatheredData shows the first entry at once. The switch to the second comes on the
        // 40th tick, and 40 more ticks wrap back to the first.
        link.updateGatheredData();
        assertEquals("Stress: 48", board.rows.get(0));
        tick(39);
        assertEquals("Stress: 48", board.rows.get(0));
        tick(1);
        assertEquals("Capacity: 64", board.rows.get(0));
        tick(40);
        assertEquals("Stress: 48", board.rows.get(0));

        link.setRotationIntervalTicks(10);
        // Setting 10 reads back as 20, so shorter intervals are raised to 20.
        assertEquals(20, link.getRotationIntervalTicks());
    }

    @Test
    void withoutEntriesOrASupportedSourceCreatesOwnTransferRuns() {
        link.activeSource = AllBlocks.KINETIC_STRESS;
        link.updateGatheredData();
        // With no entries, the link must fall back to Create's own stress transfer, which shows
        // only the 75% usage.
        assertEquals("75%", board.rows.get(0));

        place(GAUGE, Blocks.REDSTONE_BLOCK);
        link.activeSource = AllBlocks.REDSTONE_POWER;
        link.setEntries(List.of(entry("current", 0)));
        link.updateGatheredData();
        // Redstone power is not a source the entries support, so the current entry is ignored and
        // Create's transfer shows the redstone block's 15.
        assertEquals("15", board.rows.get(0));
    }

    @Test
    void keepsEntriesModeAndIntervalThroughSaveAndLoad() {
        link.setMode(MultiDisplayMode.ROTATE);
        link.setRotationIntervalTicks(60);
        link.setEntries(List.of(entry("max", 0), entry("remaining", 1)));
        MultiDisplayLinkBlockEntity loaded = new MultiDisplayLinkBlockEntity(LINK, link.getBlockState());
        // The save is loaded into a fresh block entity at the same position and state, so only
        // persisted fields can match.
        loaded.loadWithComponents(link.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(MultiDisplayMode.ROTATE, loaded.getMode());
        assertEquals(60, loaded.getRotationIntervalTicks());
        assertEquals(link.getEntries(), loaded.getEntries());
    }
}
