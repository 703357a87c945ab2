/*
 * Client screen for setting up a multi display link: it offers the sources at the link's source
 * position, the target's lines, the mode, the rotation interval, and up to four entries from the
 * adapter of the chosen source. Every change rebuilds all widgets through rebuild, which reads the
 * previous selector states so choices survive, and tick also rebuilds when the sources or target
 * in the world change. Entries are edited in a draft copy; the block entity is never changed here.
 * Closing the screen sends all choices to the server in one payload.
 */
package com.zallatia.displaylink;

import com.zallatia.displaylink.source.MultiDisplaySourceAdapter;
import com.zallatia.displaylink.source.MultiDisplaySourceAdapters;
import com.zallatia.network.MultiDisplayLinkPayload;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.api.behaviour.display.DisplayTarget;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkContext;
import com.simibubi.create.content.redstone.displayLink.target.DisplayTargetStats;
import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.widget.IconButton;
import com.simibubi.create.foundation.gui.widget.Label;
import com.simibubi.create.foundation.gui.widget.ScrollInput;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;
import com.simibubi.create.foundation.utility.CreateLang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.createmod.catnip.gui.AbstractSimiScreen;
import net.createmod.catnip.platform.CatnipServices;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class MultiDisplayLinkScreen extends AbstractSimiScreen {
    /**
     * Caps the draft list: at this size the add button is disabled and any extra entries are
     * trimmed.
     */
    private static final int MAX_ENTRIES = 4;

    private final AllGuiTextures background = AllGuiTextures.DATA_GATHERER;
    private final MultiDisplayLinkBlockEntity blockEntity;
    /**
     * Working copy of the block entity's entries, changed by the add, remove and option widgets
     * and sent on close.
     */
    private final List<MultiDisplayEntry> draftEntries = new ArrayList<>();
    /**
     * Per-entry widgets are tracked so rebuildEntryWidgets can remove them before it creates new
     * ones.
     */
    private final List<SelectionScrollInput> entrySelectors = new ArrayList<>();
    private final List<Button> removeButtons = new ArrayList<>();

    private List<DisplaySource> sources = Collections.emptyList();
    private DisplayTarget target;
    private Label sourceTypeLabel;
    private SelectionScrollInput sourceTypeSelector;
    private Label targetLineLabel;
    private ScrollInput targetLineSelector;
    private Label modeLabel;
    private SelectionScrollInput modeSelector;
    private Label rotationLabel;
    private ScrollInput rotationSelector;
    private Button addEntryButton;
    private IconButton confirmButton;

    public MultiDisplayLinkScreen(MultiDisplayLinkBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
        this.draftEntries.addAll(blockEntity.getEntries());
    }

    @Override
    protected void init() {
        setWindowSize(background.getWidth(), background.getHeight());
        super.init();
        rebuild();
    }

    @Override
    public void tick() {
        super.tick();
        if (minecraft == null || minecraft.level == null) {
            return;
        }
        List<DisplaySource> latestSources = DisplaySource.getAll(minecraft.level, blockEntity.getSourcePosition());
        DisplayTarget latestTarget = DisplayTarget.get(minecraft.level, blockEntity.getTargetPosition());
        // Sources are compared by list equality and the target by identity; any change rebuilds
        // every widget.
        if (!latestSources.equals(sources) || latestTarget != target) {
            rebuild();
        }
    }

    private void rebuild() {
        // Widgets are recreated each time; state carried over lives only in draftEntries and in
        // the old selector fields read below.
        clearWidgets();
        entrySelectors.clear();
        removeButtons.clear();

        int x = guiLeft;
        int y = guiTop;

        if (minecraft != null && minecraft.level != null) {
            sources = DisplaySource.getAll(minecraft.level, blockEntity.getSourcePosition());
            target = DisplayTarget.get(minecraft.level, blockEntity.getTargetPosition());
        }

        sourceTypeLabel = new Label(x + 65, y + 30, CommonComponents.EMPTY).withShadow();
        if (!sources.isEmpty()) {
            // A rebuild keeps the chosen source. Without a selector, an active source not in the list
            // (index -1) falls back to the first source.
            int sourceIndex = sourceTypeSelector == null ? Math.max(0, sources.indexOf(blockEntity.activeSource))
                : Math.min(sourceTypeSelector.getState(), sources.size() - 1);
            sourceTypeLabel.text = sources.get(sourceIndex).getName();
            // A source selector appears only for more than one source; with one, the field is set
            // to null so later lookups use index 0.
            if (sources.size() > 1) {
                sourceTypeSelector = new SelectionScrollInput(x + 61, y + 26, 135, 16);
                sourceTypeSelector
                    .forOptions(sources.stream().map(DisplaySource::getName).toList())
                    .writingTo(sourceTypeLabel)
                    .titled(CreateLang.translateDirect("display_link.information_type"))
                    .calling(state -> rebuild());
                sourceTypeSelector.setState(sourceIndex);
                addRenderableWidget(sourceTypeSelector);
            } else {
                sourceTypeSelector = null;
            }
        }
        addRenderableWidget(sourceTypeLabel);

        targetLineLabel = new Label(x + 65, y + 50, CommonComponents.EMPTY).withShadow();
        if (target != null && minecraft != null && minecraft.level != null) {
            DisplayTargetStats stats = target.provideStats(new DisplayLinkContext(minecraft.level, blockEntity));
            int rows = stats.maxRows();
            // A rebuild keeps the chosen line; without a selector, the saved one is read. Either is clamped to the
            // target's last row.
            int chosenLine = targetLineSelector == null ? blockEntity.targetLine : targetLineSelector.getState();
            int startIndex = Math.min(chosenLine, Math.max(0, rows - 1));
            targetLineLabel.text = target.getLineOptionText(startIndex);
            if (rows > 1) {
                targetLineSelector = new ScrollInput(x + 61, y + 46, 135, 16)
                    .withRange(0, rows)
                    .titled(CreateLang.translateDirect("display_link.display_on"))
                    .inverted()
                    .calling(i -> targetLineLabel.text = target.getLineOptionText(i))
                    .setState(startIndex);
                addRenderableWidget(targetLineSelector);
            } else {
                targetLineSelector = null;
            }
        }
        addRenderableWidget(targetLineLabel);

        modeLabel = new Label(x + 65, y + 70, CommonComponents.EMPTY).withShadow();
        // A rebuild keeps the mode and interval chosen so far; only the first build reads the block entity.
        int modeState = modeSelector == null ? (blockEntity.getMode() == MultiDisplayMode.ROTATE ? 1 : 0) : modeSelector.getState();
        // Ticks become whole seconds: the default 40 ticks shows as 2s, and anything under 40
        // shows as 1s.
        int rotationSeconds = rotationSelector == null ? Math.max(1, blockEntity.getRotationIntervalTicks() / 20) : rotationSelector.getState();
        modeSelector = new SelectionScrollInput(x + 61, y + 66, 135, 16);
        modeSelector
            .forOptions(List.of(
                Component.translatable("gui.zallatia.multi_display_link.multiline"),
                Component.translatable("gui.zallatia.multi_display_link.rotate")))
            .writingTo(modeLabel)
            .titled(Component.translatable("gui.zallatia.multi_display_link.mode"));
        modeSelector.setState(modeState);
        // Called once so the label shows the initial mode text, before the callback that rebuilds is set.
        modeSelector.onChanged();
        // A mode change rebuilds so the interval selector appears or goes away.
        modeSelector.calling(state -> rebuild());
        addRenderableWidget(modeSelector);
        addRenderableWidget(modeLabel);

        rotationLabel = new Label(x + 65, y + 90, CommonComponents.EMPTY).withShadow();
        // Only rotate mode gets an interval selector; in the other mode the row just shows the
        // static-mode text.
        if (modeSelector.getState() == 1) {
            rotationLabel.text = Component.literal(rotationSeconds + "s");
            rotationSelector = new ScrollInput(x + 61, y + 86, 135, 16)
                .withRange(1, 11)
                .titled(Component.translatable("gui.zallatia.multi_display_link.rotate_interval"))
                .calling(i -> rotationLabel.text = Component.literal(i + "s"))
                .setState(rotationSeconds);
            addRenderableWidget(rotationSelector);
        } else {
            rotationLabel.text = Component.translatable("gui.zallatia.multi_display_link.static_mode");
        }
        addRenderableWidget(rotationLabel);

        // Adds an entry for the current adapter, numbered by its position in the draft list, then
        // rebuilds to show its row.
        addEntryButton = Button.builder(Component.literal("+"), button -> currentAdapter().ifPresent(adapter -> {
            if (draftEntries.size() >= MAX_ENTRIES) {
                return;
            }
            List<String> optionIds = adapter.optionIds();
            // The new entry takes the option at its own position, so entries start on different
            // options; with 3 options, a 4th entry also gets option index 2.
            String chosenOption = optionIds.get(Math.min(draftEntries.size(), optionIds.size() - 1));
            draftEntries.add(new MultiDisplayEntry(
                adapter.id(),
                chosenOption,
                draftEntries.size()));
            rebuild();
        }))
            .bounds(x + 176, y + 108, 20, 16)
            .build();
        addRenderableWidget(addEntryButton);

        // Runs after the add button exists, because it sets that button's active flag.
        rebuildEntryWidgets();

        confirmButton = new IconButton(x + background.getWidth() - 33, y + background.getHeight() - 24, AllIcons.I_CONFIRM);
        // Confirming only closes the screen; onClose is what sends the settings.
        confirmButton.withCallback(this::onClose);
        addRenderableWidget(confirmButton);
    }

    /**
     * Replaces the per-entry rows: one option selector and one remove button per draft entry, all
     * bound to the current adapter.
     */
    private void rebuildEntryWidgets() {
        entrySelectors.forEach(this::removeWidget);
        removeButtons.forEach(this::removeWidget);
        entrySelectors.clear();
        removeButtons.clear();

        Optional<MultiDisplaySourceAdapter> adapter = currentAdapter();
        addEntryButton.active = adapter.isPresent() && draftEntries.size() < MAX_ENTRIES;
        if (adapter.isEmpty()) {
            // Without an adapter for the chosen source the drafts are dropped, so closing then
            // sends an empty entry list.
            draftEntries.clear();
            return;
        }
        while (draftEntries.size() > MAX_ENTRIES) {
            draftEntries.remove(draftEntries.size() - 1);
        }

        List<Component> optionTexts = adapter.get().optionIds().stream()
            .map(adapter.get()::optionLabel)
            .toList();

        int baseX = guiLeft + 61;
        int baseY = guiTop + 108;
        for (int i = 0; i < draftEntries.size(); i++) {
            int entryIndex = i;
            MultiDisplayEntry entry = draftEntries.get(entryIndex);
            Label label = new Label(baseX + 4, baseY + i * 18 + 4, CommonComponents.EMPTY).withShadow();
            // An option id the adapter does not offer (index -1) shows as the first option.
            int optionIndex = Math.max(0, adapter.get().optionIds().indexOf(entry.optionId()));
            SelectionScrollInput selector = new SelectionScrollInput(baseX, baseY + i * 18, 111, 16);
            selector
                .forOptions(optionTexts)
                .writingTo(label)
                .calling(state -> draftEntries.set(entryIndex, new MultiDisplayEntry(
                    adapter.get().id(),
                    adapter.get().optionIds().get(state),
                    entryIndex)));
            selector.setState(optionIndex);
            // This fills the label and also runs the callback, so the draft is rewritten with the
            // adapter's id and the shown option; an unknown option id becomes the first one.
            selector.onChanged();
            entrySelectors.add(selector);
            addRenderableWidget(selector);
            addRenderableWidget(label);

            Button removeButton = Button.builder(Component.literal("x"), button -> {
                draftEntries.remove(entryIndex);
                // After a removal, orders are renumbered so the saved sort order matches the row
                // order.
                normalizeOrders(adapter.get().id());
                rebuild();
            }).bounds(baseX + 115, baseY + i * 18, 20, 16).build();
            removeButtons.add(removeButton);
            addRenderableWidget(removeButton);
        }
    }

    /**
     * Sets each entry's order to its list position and stamps the given adapter id on all of them;
     * after removing the middle of orders 0, 1, 2 the rest become 0 and 1.
     */
    private void normalizeOrders(String adapterId) {
        for (int i = 0; i < draftEntries.size(); i++) {
            MultiDisplayEntry entry = draftEntries.get(i);
            draftEntries.set(i, new MultiDisplayEntry(adapterId, entry.optionId(), i));
        }
    }

    private Optional<MultiDisplaySourceAdapter> currentAdapter() {
        if (minecraft == null || minecraft.level == null || sources.isEmpty()) {
            return Optional.empty();
        }
        // Without a source selector the first source is used, as in rebuild and onClose.
        int sourceIndex = sourceTypeSelector == null ? 0 : sourceTypeSelector.getState();
        DisplaySource source = sources.get(sourceIndex);
        return MultiDisplaySourceAdapters.find(source, new DisplayLinkContext(minecraft.level, blockEntity));
    }

    @Override
    public void onClose() {
        super.onClose();

        // Stays empty when there are no sources or the chosen source has no registry key.
        String selectedSourceId = "";
        if (!sources.isEmpty()) {
            DisplaySource source = sources.get(sourceTypeSelector == null ? 0 : sourceTypeSelector.getState());
            ResourceLocation key = CreateBuiltInRegistries.DISPLAY_SOURCE.getKey(source);
            if (key != null) {
                selectedSourceId = key.toString();
            }
        }

        // Seconds from the selector go back as ticks, e.g. 3s becomes 60; without a selector the
        // block entity's current interval is sent.
        int rotationTicks = rotationSelector == null ? blockEntity.getRotationIntervalTicks() : rotationSelector.getState() * 20;
        CatnipServices.NETWORK.sendToServer(new MultiDisplayLinkPayload(
            blockEntity.getBlockPos(),
            selectedSourceId,
            targetLineSelector == null ? 0 : targetLineSelector.getState(),
            modeSelector != null && modeSelector.getState() == 1 ? MultiDisplayMode.ROTATE.name() : MultiDisplayMode.MULTI_LINE.name(),
            rotationTicks,
            List.copyOf(draftEntries)));
    }

    @Override
    protected void renderWindow(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        int x = guiLeft;
        int y = guiTop;
        background.render(graphics, x, y);

        Component title = Component.translatable("gui.zallatia.multi_display_link.title");
        graphics.drawString(font, title,
            x + background.getWidth() / 2 - font.width(title) / 2,
            y + 4,
            0x592424,
            false);

        graphics.drawString(font, Component.translatable("gui.zallatia.multi_display_link.source"), x + 24, y + 30, 0x5A5A5A, false);
        graphics.drawString(font, Component.translatable("gui.zallatia.multi_display_link.target"), x + 24, y + 50, 0x5A5A5A, false);
        graphics.drawString(font, Component.translatable("gui.zallatia.multi_display_link.mode"), x + 24, y + 70, 0x5A5A5A, false);
        graphics.drawString(font, Component.translatable("gui.zallatia.multi_display_link.entries"), x + 24, y + 94, 0x5A5A5A, false);

        if (sources.isEmpty()) {
            graphics.drawString(font, CreateLang.translateDirect("display_link.no_source"), x + 65, y + 30, 0xD3D3D3, false);
        }
        if (target == null) {
            graphics.drawString(font, CreateLang.translateDirect("display_link.no_target"), x + 65, y + 50, 0xD3D3D3, false);
        }
        // The unsupported note sits where the entry rows would start, only when sources exist but
        // none has an adapter.
        if (currentAdapter().isEmpty() && !sources.isEmpty()) {
            graphics.drawString(font, Component.translatable("gui.zallatia.multi_display_link.unsupported"), x + 61, y + 108, 0xD3D3D3, false);
        }
    }
}
