/*
 * Client-only setup for the two frogport block entity types. It registers a block entity renderer
 * for each. During client setup it adds the ponder plugin, reloads the ponder index and installs
 * instanced visualizers for both types. Both visualizers report that vanilla rendering should be
 * skipped, so the visuals replace the ordinary renderer output for these blocks while
 * visualization is in effect.
 */
package com.zallatia.client;

import com.zallatia.ZallaTia;
import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.zallatia.frogport.FrogportSignalBlockEntity;
import com.zallatia.registry.ZallaTiaBlockEntityTypes;

import dev.engine_room.flywheel.api.visualization.BlockEntityVisualizer;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;

import net.createmod.ponder.foundation.PonderIndex;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = ZallaTia.MOD_ID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class FrogportClientEvents {
    private FrogportClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get(), FrogportSignalRenderer::new);
        event.registerBlockEntityRenderer(ZallaTiaBlockEntityTypes.FROGPORT_LINK.get(), FrogportLinkRenderer::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the body on the main thread after the parallel setup phase, which keeps
        // these registry writes off worker threads.
        event.enqueueWork(() -> {
            PonderIndex.addPlugin(new ZallaTiaPonderPlugin());
            // Reloading after adding the plugin makes the index include the plugin's scenes and
            // tags.
            PonderIndex.reload();
            VisualizerRegistry.setVisualizer(ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get(), new BlockEntityVisualizer<>() {
                @Override
                public FrogportSignalVisual createVisual(VisualizationContext ctx, FrogportSignalBlockEntity blockEntity, float partialTick) {
                    return new FrogportSignalVisual(ctx, blockEntity, partialTick);
                }

                @Override
                public boolean skipVanillaRender(FrogportSignalBlockEntity blockEntity) {
                    // Returning true for every instance means the vanilla renderer is never drawn
                    // alongside the visual, which would otherwise draw the model twice.
                    return true;
                }
            });
            // Same arrangement as above for the link block entity, with its own visual class.
            VisualizerRegistry.setVisualizer(ZallaTiaBlockEntityTypes.FROGPORT_LINK.get(), new BlockEntityVisualizer<>() {
                @Override
                public FrogportLinkVisual createVisual(VisualizationContext ctx, FrogportLinkBlockEntity blockEntity, float partialTick) {
                    return new FrogportLinkVisual(ctx, blockEntity, partialTick);
                }

                @Override
                public boolean skipVanillaRender(FrogportLinkBlockEntity blockEntity) {
                    return true;
                }
            });
        });
    }
}
