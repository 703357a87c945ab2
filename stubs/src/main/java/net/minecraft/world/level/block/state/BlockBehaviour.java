// Stand-in for Minecraft's BlockBehaviour: the block callbacks that blocks override.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    protected boolean isSignalSource(BlockState state) {
        return false;
    }

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public static class Properties {
        private boolean replaceable;

        public static Properties of() {
            return new Properties();
        }

        /**
         * The strength is dropped, unlike Minecraft, which sets hardness and blast resistance from
         * it.
         */
        public Properties strength(float strength) {
            return this;
        }

        /**
         * Ignored here; Minecraft marks the block as not occluding.
         */
        public Properties noOcclusion() {
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }
    }

    public static class BlockStateBase {
        protected final Block block;

        protected BlockStateBase(Block block) {
            this.block = block;
        }

        public boolean canBeReplaced() {
            return block.properties.replaceable;
        }

        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
            return block.getSignal((BlockState) this, level, pos, direction);
        }

        public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
            block.neighborChanged((BlockState) this, level, pos, neighborBlock, neighborPos, movedByPiston);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return block.useWithoutItem((BlockState) this, level, hit.getBlockPos(), player, hit);
        }
    }
}
