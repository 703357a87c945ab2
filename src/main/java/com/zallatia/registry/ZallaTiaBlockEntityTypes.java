/*
 * Declares the block entity types under the zallatia namespace, each built from a constructor
 * reference and the blocks allowed to carry it. One type serves the plain and all dyed frogport
 * signal blocks, one serves the plain and dyed link blocks, and one serves only the multi display
 * link block.
 */
package com.zallatia.registry;

import com.zallatia.displaylink.MultiDisplayLinkBlockEntity;
import com.zallatia.frogport.FrogportLinkBlockEntity;
import com.zallatia.frogport.FrogportSignalBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ZallaTiaBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "zallatia");

    /**
     * The suppliers run only when the registry fires, and they call get() on block holders, so the
     * blocks must already be registered by then; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FrogportSignalBlockEntity>> FROGPORT_SIGNAL =
        BLOCK_ENTITY_TYPES.register("frogport_signal",
            () -> BlockEntityType.Builder.of(FrogportSignalBlockEntity::new,
                ZallaTiaBlocks.getSignalBlockEntityBlocks().toArray(Block[]::new)).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FrogportLinkBlockEntity>> FROGPORT_LINK =
        BLOCK_ENTITY_TYPES.register("frogport_link",
            () -> BlockEntityType.Builder.of(FrogportLinkBlockEntity::new,
                ZallaTiaBlocks.getLinkBlockEntityBlocks().toArray(Block[]::new)).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MultiDisplayLinkBlockEntity>> MULTI_DISPLAY_LINK =
        BLOCK_ENTITY_TYPES.register("multi_display_link",
            () -> BlockEntityType.Builder.of(MultiDisplayLinkBlockEntity::new,
                ZallaTiaBlocks.MULTI_DISPLAY_LINK.get()).build(null));

    private ZallaTiaBlockEntityTypes() {
    }
}
