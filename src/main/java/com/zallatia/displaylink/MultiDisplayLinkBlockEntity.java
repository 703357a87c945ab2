/*
 * Extends the display link block entity so one link can send several values from a source to a
 * target. The entries list holds what the screen configured; updateGatheredData renders each entry
 * through the adapter found for the active source, sorts them by order, and then lists them one
 * per row, joins them into one row, or in rotate mode shows a single entry. On the server, tick
 * advances the rotation index after each interval and gathers again. Mode, interval, rotation
 * progress and entries are saved next to the parent's data by writeMultiData and restored in read.
 */
package com.zallatia.displaylink;

import com.zallatia.displaylink.source.MultiDisplaySourceAdapter;
import com.zallatia.displaylink.source.MultiDisplaySourceAdapters;
import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockEntity;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.foundation.advancement.AllAdvancements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MultiDisplayLinkBlockEntity extends DisplayLinkBlockEntity {
    /**
     * 40 ticks is two seconds at twenty ticks per second; the setter and read raise any interval
     * below 20 ticks to 20.
     */
    private static final int DEFAULT_ROTATION_INTERVAL = 40;

    private final List<MultiDisplayEntry> entries = new ArrayList<>();
    private MultiDisplayMode mode = MultiDisplayMode.MULTI_LINE;
    private int rotationIntervalTicks = DEFAULT_ROTATION_INTERVAL;
    /**
     * Ticks counted since the last rotation step; this and activeRotationIndex go back to 0
     * whenever the entries or the mode change.
     */
    private int rotationTicks;
    private int activeRotationIndex;

    public MultiDisplayLinkBlockEntity(BlockPos pos, BlockState state) {
        super(ZallaTiaBlockEntityTypes.MULTI_DISPLAY_LINK.get(), pos, state);
    }

    @Override
    public void tick() {
        super.tick();
        // Rotation advances only on the server for a non-virtual block entity; clients get the
        // result through sendData.
        if (level == null || level.isClientSide || isVirtual()) {
            return;
        }
        if (mode != MultiDisplayMode.ROTATE || activeSource == null) {
            return;
        }
        // With zero or one entry there is nothing to rotate through, so the counter does not
        // advance.
        if (entries.size() < 2) {
            return;
        }
        rotationTicks++;
        // With the default interval of 40, the index steps on every 40th server tick and the
        // target is rewritten at once rather than waiting for the parent's own refresh.
        if (rotationTicks >= rotationIntervalTicks) {
            rotationTicks = 0;
            activeRotationIndex = MultiDisplayLinkLogic.advanceRotationIndex(activeRotationIndex, entries.size());
            updateGatheredData();
        }
    }

    @Override
    public void updateGatheredData() {
        if (level == null) {
            return;
        }

        BlockPos sourcePosition = getSourcePosition();
        BlockPos targetPosition = getTargetPosition();

        // Nothing is read from an unloaded chunk; the whole update waits until both ends are
        // loaded.
        if (!level.isLoaded(targetPosition) || !level.isLoaded(sourcePosition))
            return;

        DisplayTarget displayTarget = DisplayTarget.get(level, targetPosition);
        List<DisplaySource> collectedSources = DisplaySource.getAll(level, sourcePosition);
        boolean needRefresh = false;

        if (activeTarget != displayTarget) {
            activeTarget = displayTarget;
            needRefresh = true;
        }

        // If the source block no longer offers the chosen source, the source, its config and every
        // entry are dropped, since entries are tied to that source's adapter.
        if (activeSource != null && !collectedSources.contains(activeSource)) {
            activeSource = null;
            setSourceConfig(new CompoundTag());
            entries.clear();
            needRefresh = true;
        }

        // A changed target or dropped source is pushed to clients before any text is sent.
        if (needRefresh)
            notifyUpdate();

        if (activeSource == null || activeTarget == null) {
            return;
        }

        DisplayLinkContext context = new DisplayLinkContext(level, this);
        Optional<MultiDisplaySourceAdapter> adapter = MultiDisplaySourceAdapters.find(activeSource, context);

        // Without a matching adapter or configured entries, fall back to the stock transfer.
        if (adapter.isEmpty() || entries.isEmpty()) {
            activeSource.transferData(context, activeTarget, targetLine);
            sendPulseNextSync();
            sendData();
            award(AllAdvancements.DISPLAY_LINK);
            return;
        }

        List<MutableComponent> renderedEntries = collectRenderedEntries(context, adapter.get());
        // If every entry rendered blank, the target keeps its previous text.
        if (renderedEntries.isEmpty())
            return;

        // The target's row count decides between joining everything into one row and listing
        // entries per row.
        List<MutableComponent> output = buildOutput(renderedEntries, activeTarget.provideStats(context).maxRows());
        if (output.isEmpty())
            return;

        // Text is written starting at targetLine, followed by the same pulse, sync and advancement
        // as the stock path.
        activeTarget.acceptText(targetLine, output, context);
        sendPulseNextSync();
        sendData();
        award(AllAdvancements.DISPLAY_LINK);
    }

    /**
     * Renders entries in ascending order, keeps only those with non-blank text, and copies
     * non-mutable components into literal text so every kept line is mutable.
     */
    private List<MutableComponent> collectRenderedEntries(DisplayLinkContext context, MultiDisplaySourceAdapter adapter) {
        List<MutableComponent> lines = new ArrayList<>();
        entries.stream()
            .sorted(Comparator.comparingInt(MultiDisplayEntry::order))
            .forEach(entry -> {
                Component rendered = adapter.render(context, entry);
                if (rendered instanceof MutableComponent mutableComponent && !mutableComponent.getString().isBlank()) {
                    lines.add(mutableComponent);
                } else if (!rendered.getString().isBlank()) {
                    lines.add(Component.literal(rendered.getString()));
                }
            });
        return lines;
    }

    private List<MutableComponent> buildOutput(List<MutableComponent> renderedEntries, int maxRows) {
        if (renderedEntries.isEmpty()) {
            return List.of();
        }

        if (mode == MultiDisplayMode.ROTATE) {
            int visibleEntry = Math.min(activeRotationIndex, renderedEntries.size() - 1);
            return List.of(renderedEntries.get(visibleEntry));
        }

        // A target with one row (or a non-positive count) gets all entries joined into a single
        // component.
        if (maxRows <= 1) {
            return List.of(joinMultiline(renderedEntries));
        }

        // Otherwise one entry per row up to the row count, e.g. 4 entries on a 3-row target show
        // the first three.
        return renderedEntries.stream()
            .limit(Math.max(1, maxRows))
            .toList();
    }

    public static MutableComponent joinMultiline(List<? extends Component> lines) {
        // Each line is flattened to its plain string before joining, so styling of the inputs is
        // lost.
        return Component.literal(MultiDisplayLinkLogic.joinLines(lines.stream().map(Component::getString).toList()));
    }

    public static int advanceRotationIndex(int currentIndex, int validEntryCount) {
        return MultiDisplayLinkLogic.advanceRotationIndex(currentIndex, validEntryCount);
    }

    public List<MultiDisplayEntry> getEntries() {
        // Callers get an unmodifiable copy, so the screen edits its own list and not this one.
        return List.copyOf(entries);
    }

    /**
     * Replacing the entries restarts rotation at the first entry; setChanged marks the block
     * entity for saving.
     */
    public void setEntries(List<MultiDisplayEntry> newEntries) {
        entries.clear();
        entries.addAll(newEntries);
        activeRotationIndex = 0;
        rotationTicks = 0;
        setChanged();
    }

    public MultiDisplayMode getMode() {
        return mode;
    }

    public void setMode(MultiDisplayMode mode) {
        this.mode = mode;
        this.activeRotationIndex = 0;
        this.rotationTicks = 0;
        setChanged();
    }

    public int getRotationIntervalTicks() {
        return rotationIntervalTicks;
    }

    public void setRotationIntervalTicks(int rotationIntervalTicks) {
        // Intervals below 20 ticks are raised to 20, e.g. 5 becomes 20.
        this.rotationIntervalTicks = Math.max(20, rotationIntervalTicks);
        setChanged();
    }

    @Override
    public void writeSafe(CompoundTag tag, HolderLookup.Provider registries) {
        // writeSafe and write both append the same multi data after the parent's fields.
        super.writeSafe(tag, registries);
        writeMultiData(tag);
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        writeMultiData(tag);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // An unknown or missing mode name falls back to MULTI_LINE through byName; a missing
        // interval gives the default 40, and a saved one below 20 is raised to 20.
        mode = MultiDisplayMode.byName(tag.getString("MultiMode"));
        rotationIntervalTicks = tag.contains("RotationInterval") ? Math.max(20, tag.getInt("RotationInterval")) : DEFAULT_ROTATION_INTERVAL;
        activeRotationIndex = tag.getInt("RotationIndex");
        rotationTicks = tag.getInt("RotationTicks");

        // Entries are replaced rather than merged, so after a read the list matches the saved one
        // exactly.
        entries.clear();
        ListTag entriesTag = tag.getList("Entries", Tag.TAG_COMPOUND);
        for (Tag entryTag : entriesTag) {
            entries.add(MultiDisplayEntry.read((CompoundTag) entryTag));
        }
    }

    private void writeMultiData(CompoundTag tag) {
        // These keys must match the ones read in read.
        tag.putString("MultiMode", mode.name());
        tag.putInt("RotationInterval", rotationIntervalTicks);
        tag.putInt("RotationIndex", activeRotationIndex);
        tag.putInt("RotationTicks", rotationTicks);

        ListTag entriesTag = new ListTag();
        for (MultiDisplayEntry entry : entries) {
            entriesTag.add(entry.write());
        }
        tag.put("Entries", entriesTag);
    }
}
