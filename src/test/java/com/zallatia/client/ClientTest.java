/*
 * Client-side checks of the mod's frogports. They cover which models the renderer and the Flywheel
 * visual draw for dyed and plain frogports, and what client setup registers. They also cover how
 * chain conveyor targets accept the mod's frogports and carry them over the network, and the
 * placement preview outline. Helpers build a fresh renderer or visual for a placed block entity
 * through the host's registries, so each assertion goes through the same lookup the game uses.
 * Models are compared by their location strings.
 */
package com.zallatia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget.ChainConveyorFrogportTarget;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetSelectionHandler;
import com.simibubi.create.content.logistics.packagePort.frogport.*;
import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;
import com.zallatia.ModTest;
import com.zallatia.frogport.target.FrogportSignalChainConveyorTarget;
import com.zallatia.registry.*;

import dev.engine_room.flywheel.api.visualization.*;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.stream.*;

import net.createmod.catnip.outliner.Outliner;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class ClientTest extends ModTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    /**
     * Model folder prefix for the red dyed frogport; the plain frogports are expected to use
     * Create's own package frogport folder in PLAIN.
     */
    private static final String DYED = "create_vibrant_vaults:block/red_package_frogport/";
    private static final String PLAIN = "create:block/package_frogport/";

    @SuppressWarnings("unchecked")
    private List<String> rendered(FrogportBlockEntity frogport) {
        // A new renderer is created on every call, so its drawn list holds only the models from
        // this one render.
        BlockEntityRenderer<FrogportBlockEntity> renderer = (BlockEntityRenderer<FrogportBlockEntity>)
            host.renderers.get(frogport.getType()).create(new BlockEntityRendererProvider.Context());
        renderer.render(frogport, 0);
        // The cast to FrogportRenderer works for both of the mod's renderers because they extend
        // it, and the models come back in draw order.
        return ((FrogportRenderer) renderer).drawn.stream().map(model -> model.modelLocation().toString()).toList();
    }

    @SuppressWarnings("unchecked")
    private static FrogportVisual visual(FrogportBlockEntity frogport) {
        BlockEntityVisualizer<FrogportBlockEntity> visualizer = (BlockEntityVisualizer<FrogportBlockEntity>)
            VisualizerRegistry.getVisualizer((BlockEntityType<FrogportBlockEntity>) frogport.getType());
        // An empty anonymous context is passed, since the tests read back only the models the
        // visual chose.
        return (FrogportVisual) visualizer.createVisual(new VisualizationContext() { }, frogport, 0);
    }

    private static List<String> models(PartialModel... models) {
        return Stream.of(models).map(model -> model.modelLocation().toString()).toList();
    }

    @Test
    void dyedFrogportsDrawTheDyedModelsAndPlainOnesCreates() {
        // Red is picked so that every model must come from the DYED folder.
        FrogportBlockEntity red = place(POS, ZallaTiaBlocks.getVibrantFrogportSignal(DyeColor.RED).get());
        List<String> dyed = List.of(DYED + "body", DYED + "head", DYED + "tongue");
        assertEquals(dyed, rendered(red));
        FrogportVisual visual = visual(red);
        assertEquals(dyed, models(visual.body, visual.head, visual.tongue));
        // Goggles are switched on after the visual exists, so updateGoggles must swap the head
        // model in place. A fresh render and a fresh visual must then pick the goggled head too.
        red.goggles = true;
        visual.updateGoggles();
        assertEquals(models(visual.head), List.of(DYED + "head_goggles"));
        // Index 1 is the head, the second model in body, head, tongue order.
        assertEquals(DYED + "head_goggles", rendered(red).get(1));
        assertEquals(models(visual(red).head), List.of(DYED + "head_goggles"));

        for (BlockPos pos : List.of(POS.above(), POS.above().above())) {
            // The plain signal frogport goes at POS.above() and the plain link one block higher,
            // so both undyed kinds are checked against Create's own models.
            FrogportBlockEntity plain = place(pos, pos.equals(POS.above()) ? ZallaTiaBlocks.FROGPORT_SIGNAL.get() : ZallaTiaBlocks.FROGPORT_LINK.get());
            List<String> create = List.of(PLAIN + "body", PLAIN + "head", PLAIN + "tongue");
            assertEquals(create, rendered(plain));
            FrogportVisual plainVisual = visual(plain);
            assertEquals(create, models(plainVisual.body, plainVisual.head, plainVisual.tongue));
        }
    }

    @Test
    void clientSetupRegistersRenderersVisualizersAndPonderScenes() {
        for (BlockEntityType<?> type : List.of(ZallaTiaBlockEntityTypes.FROGPORT_SIGNAL.get(), ZallaTiaBlockEntityTypes.FROGPORT_LINK.get())) {
            assertTrue(host.renderers.containsKey(type));
            // Both types must have a renderer and a visualizer that asks for the vanilla renderer
            // to be skipped; passing null is enough for that query here.
            assertTrue(VisualizerRegistry.getVisualizer(type).skipVanillaRender(null));
        }
        Set<ResourceLocation> frogports = Stream.concat(ZallaTiaItems.getVibrantFrogportSignals().stream(), ZallaTiaItems.getVibrantFrogportLinks().stream())
            .map(item -> BuiltInRegistries.ITEM.getKey(item.get())).collect(Collectors.toSet());
        frogports.add(ResourceLocation.parse("zallatia:frogport_signal"));
        frogports.add(ResourceLocation.parse("zallatia:frogport_link"));
        // 34 is 16 dyed signals plus 16 dyed links plus the two plain frogports; reaching that
        // count in a set also proves all the ids are distinct.
        assertEquals(34, frogports.size());
        assertEquals(frogports, PonderIndex.SCENES.keySet());
        // Every frogport must get Create's package frogport scene, registered twice.
        PonderIndex.SCENES.values().forEach(scenes -> assertEquals(List.of("high_logistics/package_frogport", "high_logistics/package_frogport"), scenes));
        assertEquals(frogports, PonderIndex.TAGS.get(AllCreatePonderTags.HIGH_LOGISTICS));
    }

    @Test
    @SuppressWarnings("unchecked")
    void chainConveyorTargetsSupportTheModsFrogports() {
        // Create's own target class is used, so these checks show Create's canSupport accepting
        // the mod's frogport block entities.
        ChainConveyorFrogportTarget target = new ChainConveyorFrogportTarget(BlockPos.ZERO, 0.5F, POS, false);
        assertTrue(target.canSupport(place(POS, ZallaTiaBlocks.FROGPORT_SIGNAL.get())));
        assertTrue(target.canSupport(place(POS.above(), ZallaTiaBlocks.FROGPORT_LINK.get())));
        // A packager is not a frogport, so canSupport must reject it.
        assertFalse(target.canSupport(place(POS.above().above(), AllBlocks.PACKAGER)));
        // A bare FrogportBlockEntity must pass even with a packager's type and an air state, so
        // support is expected to follow the block entity's class rather than its type or state.
        assertTrue(target.canSupport(new FrogportBlockEntity(AllBlocks.PACKAGER.getBlockEntityType(), POS, Blocks.AIR.defaultBlockState())));

        // The codec is taken from the registered type, so this round trip also checks the
        // zallatia:chain_conveyor registration.
        StreamCodec<RegistryFriendlyByteBuf, FrogportSignalChainConveyorTarget> codec = (StreamCodec<RegistryFriendlyByteBuf, FrogportSignalChainConveyorTarget>)
            CreateBuiltInRegistries.PACKAGE_PORT_TARGET_TYPE.get(ResourceLocation.parse("zallatia:chain_conveyor")).streamCodec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Every field gets a distinct, non-default value so that a codec which swaps or drops a
        // field would fail the comparison.
        codec.encode(buffer, new FrogportSignalChainConveyorTarget(POS, 0.25F, BlockPos.ZERO, true));
        FrogportSignalChainConveyorTarget received = codec.decode(buffer);
        assertEquals(List.of(POS, 0.25F, BlockPos.ZERO, true), List.of(received.relativePos, received.chainPos, received.connection, received.flipped));
    }

    /**
     * Places stone at the looked-at spot, aims the client hit result at its top face, clears old
     * outlines and runs one selection tick. The chain point outline and the frog outline must then
     * share one colour, which is returned.
     */
    private int previewColour(LocalPlayer local, BlockPos looked) {
        place(looked, Blocks.STONE);
        Minecraft.getInstance().hitResult = new BlockHitResult(Vec3.atCenterOf(looked), Direction.UP, looked, false);
        // Clearing first makes the lookups below see only outlines drawn by this tick.
        Outliner.getInstance().outlines.clear();
        PackagePortTargetSelectionHandler.tick();
        assertEquals(Outliner.getInstance().outlines.get("ChainPointSelected").color, Outliner.getInstance().outlines.get("TargetedFrogPos").color);
        return Outliner.getInstance().outlines.get("TargetedFrogPos").color;
    }

    @Test
    void placementPreviewOutlinesTheChainPointAndTheFrog() {
        LocalPlayer local = Minecraft.getInstance().player;
        local.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ZallaTiaItems.FROGPORT_SIGNAL.get()));
        // The active target and its exact point are set directly, so the tick previews as though a
        // chain point had already been picked.
        PackagePortTargetSelectionHandler.activePackageTarget = new ChainConveyorFrogportTarget(BlockPos.ZERO, 0, POS, false);
        PackagePortTargetSelectionHandler.exactPositionOfTarget = new Vec3(0.5, 4, 0.5);
        // Stone two blocks away must give this colour and the valid message; stone twenty blocks
        // away must give the other colour and add too_far as the second status message.
        assertEquals(7525995, previewColour(local, new BlockPos(2, 0, 0)));
        assertEquals("create.package_port.valid", ((MutableComponent) local.statusMessages.get(0)).getKey());
        assertEquals(16738865, previewColour(local, new BlockPos(20, 0, 0)));
        assertEquals("create.package_port.too_far", ((MutableComponent) local.statusMessages.get(1)).getKey());

        // Holding an item that is not a frogport must make the next tick drop the active target.
        local.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        PackagePortTargetSelectionHandler.tick();
        assertNull(PackagePortTargetSelectionHandler.activePackageTarget);
    }
}
