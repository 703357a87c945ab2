/*
 * Adds the mod's items to the vanilla Functional Blocks tab when that tab's contents are built, in
 * a fixed order: multi display link, plain signal, plain link, then the dyed signals and dyed
 * links in DyeColor order.
 */
package com.zallatia.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

public final class ZallaTiaCreativeTab {
    private ZallaTiaCreativeTab() {
    }

    public static void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ZallaTiaItems.MULTI_DISPLAY_LINK);
            event.accept(ZallaTiaItems.FROGPORT_SIGNAL);
            event.accept(ZallaTiaItems.FROGPORT_LINK);
            for (DeferredItem<BlockItem> item : ZallaTiaItems.getVibrantFrogportSignals())
                event.accept(item);
            for (DeferredItem<BlockItem> item : ZallaTiaItems.getVibrantFrogportLinks())
                event.accept(item);
        }
    }
}
