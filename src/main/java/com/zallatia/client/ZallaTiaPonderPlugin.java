/*
 * Ponder plugin that reuses an existing frogport storyboard scene for this mod's frogport signal
 * and link blocks and items, and adds them all to the high logistics tag. It reports "create" as
 * its mod id, so its scenes and tags are registered under that namespace. One component list,
 * built when the class initializes, drives both scene and tag registration, so an entry added
 * there appears in both.
 */
package com.zallatia.client;

import com.zallatia.registry.ZallaTiaBlocks;
import com.zallatia.registry.ZallaTiaItems;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;
import com.simibubi.create.infrastructure.ponder.scenes.highLogistics.FrogAndConveyorScenes;

import java.util.ArrayList;
import java.util.List;

import net.createmod.catnip.registry.RegisteredObjectsHelper;
import net.createmod.ponder.api.registration.MultiTagBuilder;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ZallaTiaPonderPlugin implements PonderPlugin {
    /**
     * Building the list calls get on each registry entry, so the class must not be initialized
     * before registration has finished. In this program it is first used from client setup.
     */
    private static final List<ItemLike> FROGPORT_COMPONENTS = createComponents();

    @Override
    public String getModId() {
        return "create";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // Each item-like is keyed by its item's registry name. getKeyOrThrow throws for an item
        // that has no registered key.
        PonderSceneRegistrationHelper<ItemLike> itemHelper = helper.withKeyFunction(itemLike -> RegisteredObjectsHelper.getKeyOrThrow(itemLike.asItem()));
        // Every component shares the same storyboard path and scene method, so all of them open
        // the one frogport scene.
        itemHelper.forComponents(FROGPORT_COMPONENTS)
                .addStoryBoard("high_logistics/package_frogport", FrogAndConveyorScenes::frogPort);
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        PonderTagRegistrationHelper<ItemLike> itemHelper = helper.withKeyFunction(itemLike -> RegisteredObjectsHelper.getKeyOrThrow(itemLike.asItem()));
        MultiTagBuilder.Tag<ItemLike> highLogistics = itemHelper.addToTag(AllCreatePonderTags.HIGH_LOGISTICS);
        for (ItemLike component : FROGPORT_COMPONENTS) {
            highLogistics.add(component);
        }
    }

    private static List<ItemLike> createComponents() {
        List<ItemLike> components = new ArrayList<>();
        components.add(ZallaTiaBlocks.FROGPORT_SIGNAL.get());
        components.add(ZallaTiaItems.FROGPORT_SIGNAL.get());
        components.add(ZallaTiaBlocks.FROGPORT_LINK.get());
        components.add(ZallaTiaItems.FROGPORT_LINK.get());
        // The colour variants follow the four base entries, signals before links and blocks before
        // items within each group.
        ZallaTiaBlocks.getVibrantFrogportSignals().forEach(block -> components.add(block.get()));
        ZallaTiaItems.getVibrantFrogportSignals().forEach(item -> components.add(item.get()));
        ZallaTiaBlocks.getVibrantFrogportLinks().forEach(block -> components.add(block.get()));
        ZallaTiaItems.getVibrantFrogportLinks().forEach(item -> components.add(item.get()));
        return components;
    }
}
