/*
 * Plugs a network-joining frogport into Create's frogport block, pointing the block entity class
 * and type at the link's own block entity and forwarding two world events to it. On placement,
 * Create's own logic runs first and then the placing player's UUID is handed over. On each
 * neighbour change, the strongest redstone signal around the block is passed on. Both forwards
 * look the block entity up by position and do nothing if it is missing or of another class;
 * placement also does nothing when the placer is not a player.
 */
package com.zallatia.frogport;

import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlock;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Frogport block whose block entity joins a logistics network; it hands that block entity its placer and the
 * redstone power around it.
 */
public class FrogportLinkBlock extends FrogportBlock {
    public FrogportLinkBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public Class<FrogportBlockEntity> getBlockEntityClass() {
        // The double cast through Class<?> is needed because the class of a subclass is not
        // directly assignable to Class<FrogportBlockEntity>.
        return (Class<FrogportBlockEntity>) (Class<?>) FrogportLinkBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends FrogportLinkBlockEntity> getBlockEntityType() {
        return ZallaTiaBlockEntityTypes.FROGPORT_LINK.get();
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (placer instanceof Player player && level.getBlockEntity(pos) instanceof FrogportLinkBlockEntity link) {
            link.zallatia$setPlacedBy(player.getUUID());
        }
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        if (level.getBlockEntity(pos) instanceof FrogportLinkBlockEntity link) {
            // getBestNeighborSignal gives the highest power arriving from any side, so the block
            // entity gets one value from 0 to 15 rather than a power for each side.
            link.zallatia$redstonePowerChanged(level.getBestNeighborSignal(pos));
        }
    }
}
