/*
 * Registers a block item for each block in ZallaTiaBlocks under the same name. Signals use
 * Create's package port item, links use the mod's link item, and the multi display link uses
 * Create's display link item. Two item tags drive the stack checks, so whether a stack counts as a
 * signal or a link depends on the tag data, not on the item's class. The dyed items sit in
 * EnumMaps exposed read-only, and the creative tab walks those maps.
 */
package com.zallatia.registry;

import com.zallatia.frogport.FrogportLinkItem;
import com.simibubi.create.content.logistics.packagePort.PackagePortItem;
import com.simibubi.create.content.redstone.displayLink.DisplayLinkBlockItem;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ZallaTiaItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("zallatia");
    /**
     * Matched by isFrogportSignal. Membership comes from tag data, so a newly registered signal
     * item is not recognised until the tag lists it.
     */
    public static final TagKey<Item> FROGPORT_SIGNALS_TAG =
        TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("zallatia", "frogport_signals"));
    public static final TagKey<Item> FROGPORT_LINKS_TAG =
        TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("zallatia", "frogport_links"));
    private static final Map<DyeColor, DeferredItem<BlockItem>> VIBRANT_FROGPORT_SIGNALS =
        new EnumMap<>(DyeColor.class);
    private static final Map<DyeColor, DeferredItem<BlockItem>> VIBRANT_FROGPORT_LINKS =
        new EnumMap<>(DyeColor.class);

    /**
     * Each supplier resolves its block holder, so it only works after blocks are registered.
     */
    public static final DeferredItem<BlockItem> FROGPORT_SIGNAL =
        ITEMS.register("frogport_signal",
            () -> new PackagePortItem(ZallaTiaBlocks.FROGPORT_SIGNAL.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> FROGPORT_LINK =
        ITEMS.register("frogport_link",
            () -> new FrogportLinkItem(ZallaTiaBlocks.FROGPORT_LINK.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> MULTI_DISPLAY_LINK =
        ITEMS.register("multi_display_link",
            () -> new DisplayLinkBlockItem(ZallaTiaBlocks.MULTI_DISPLAY_LINK.get(), new Item.Properties()));

    static {
        // Registered under the same names as the dyed blocks. ZallaTiaBlocks fills every
        // DyeColor, so the lookups here never return null.
        for (DyeColor color : DyeColor.values()) {
            VIBRANT_FROGPORT_SIGNALS.put(color, ITEMS.register(color.getName() + "_frogport_signal",
                () -> new PackagePortItem(ZallaTiaBlocks.getVibrantFrogportSignal(color).get(),
                    new Item.Properties())));
            VIBRANT_FROGPORT_LINKS.put(color, ITEMS.register(color.getName() + "_frogport_link",
                () -> new FrogportLinkItem(ZallaTiaBlocks.getVibrantFrogportLink(color).get(),
                    new Item.Properties())));
        }
    }

    private ZallaTiaItems() {
    }

    public static boolean isFrogportSignal(ItemStack stack) {
        return stack.is(FROGPORT_SIGNALS_TAG);
    }

    public static boolean isFrogportLink(ItemStack stack) {
        return stack.is(FROGPORT_LINKS_TAG);
    }

    /**
     * True for a stack in either tag. An empty stack matches neither tag, so it gives false.
     */
    public static boolean isZallaTiaPackagePort(ItemStack stack) {
        return isFrogportSignal(stack) || isFrogportLink(stack);
    }

    /**
     * A read-only view in DyeColor order, backed by the map, so the creative tab lists the dyed
     * signals in that order.
     */
    public static Collection<DeferredItem<BlockItem>> getVibrantFrogportSignals() {
        return Collections.unmodifiableCollection(VIBRANT_FROGPORT_SIGNALS.values());
    }

    public static Collection<DeferredItem<BlockItem>> getVibrantFrogportLinks() {
        return Collections.unmodifiableCollection(VIBRANT_FROGPORT_LINKS.values());
    }
}
