// Stand-in for Create's registrations: the blocks, block entity types, items, display sources and display
// targets of Create that the mod works with. The host registers them before it loads the mod.
package com.simibubi.create;

import com.simibubi.create.api.behaviour.display.*;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.gauge.StressGaugeBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.content.logistics.packager.repackager.RepackagerBlockEntity;
import com.simibubi.create.content.logistics.stockTicker.StockCheckingBlockEntity;
import com.simibubi.create.content.redstone.displayLink.source.*;
import com.simibubi.create.content.redstone.displayLink.target.*;
import com.simibubi.create.foundation.block.IBE;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class AllBlocks {
    public static final Simple<PackagerBlockEntity> PACKAGER = block("packager", PackagerBlockEntity.class, PackagerBlockEntity::new);
    public static final Simple<RepackagerBlockEntity> REPACKAGER = block("repackager", RepackagerBlockEntity.class, RepackagerBlockEntity::new);
    public static final Simple<StockCheckingBlockEntity> STOCK_LINK = block("stock_link", StockCheckingBlockEntity.class, StockCheckingBlockEntity::new);
    public static final Simple<StockCheckingBlockEntity> STOCK_TICKER = block("stock_ticker", StockCheckingBlockEntity.class, StockCheckingBlockEntity::new);
    public static final Simple<StressGaugeBlockEntity> STRESSOMETER = block("stressometer", StressGaugeBlockEntity.class, StressGaugeBlockEntity::new);
    public static final Simple<DisplayBoardBlockEntity> DISPLAY_BOARD = block("display_board", DisplayBoardBlockEntity.class, DisplayBoardBlockEntity::new);
    public static final Simple<DisplayBoardBlockEntity> NIXIE_TUBE = block("nixie_tube", DisplayBoardBlockEntity.class, DisplayBoardBlockEntity::new);
    public static final Item STOCK_LINK_ITEM = item("stock_link", STOCK_LINK);
    public static final Item STOCK_TICKER_ITEM = item("stock_ticker", STOCK_TICKER);
    public static final DisplaySource KINETIC_STRESS = CreateBuiltInRegistries.DISPLAY_SOURCE.register(Create.asResource("kinetic_stress"), new KineticStressDisplaySource());
    public static final DisplaySource REDSTONE_POWER = CreateBuiltInRegistries.DISPLAY_SOURCE.register(Create.asResource("redstone_power"), new RedstonePowerDisplaySource());

    static {
        DisplaySource.BY_BLOCK.put(STRESSOMETER, List.of(KINETIC_STRESS));
        DisplaySource.BY_BLOCK.put(Blocks.REDSTONE_BLOCK, List.of(REDSTONE_POWER));
        DisplayTarget.BY_BLOCK.put(DISPLAY_BOARD, new DisplayBoardTarget(4));
        DisplayTarget.BY_BLOCK.put(NIXIE_TUBE, new DisplayBoardTarget(1));
    }

    private AllBlocks() {
    }

    public static void register() {
        // Loading the class registers everything above.
    }

    private static <T extends BlockEntity> Simple<T> block(String id, Class<T> type, Factory<T> factory) {
        Simple<T> block = BuiltInRegistries.BLOCK.register(Create.asResource(id), new Simple<>(type, factory));
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(Create.asResource(id), block.type);
        return block;
    }

    private static Item item(String id, Block block) {
        return BuiltInRegistries.ITEM.register(Create.asResource(id), new BlockItem(block, new Item.Properties()));
    }

    private interface Factory<T extends BlockEntity> {
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }

    /**
     * Each block here is a bare Block with default properties whose only addition is a block
     * entity type and its factory. Create's real packager, repackager, stock link, ticker,
     * stressometer and display blocks are their own block classes with block states, shapes and
     * interactions, and this stub has none of them.
     */
    public static final class Simple<T extends BlockEntity> extends Block implements IBE<T> {
        private final Class<T> blockEntityClass;
        private final BlockEntityType<T> type;

        private Simple(Class<T> blockEntityClass, Factory<T> factory) {
            super(BlockBehaviour.Properties.of());
            this.blockEntityClass = blockEntityClass;
            this.type = BlockEntityType.Builder.<T>of((pos, state) -> factory.create(getBlockEntityType(), pos, state), this).build(null);
        }

        @Override
        public Class<T> getBlockEntityClass() {
            return blockEntityClass;
        }

        @Override
        public BlockEntityType<T> getBlockEntityType() {
            return type;
        }
    }
}
