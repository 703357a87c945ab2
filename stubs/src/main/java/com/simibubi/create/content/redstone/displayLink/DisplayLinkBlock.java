// Stand-in for Create's DisplayLinkBlock: using it on the client shows the link's screen.
package com.simibubi.create.content.redstone.displayLink;

import com.simibubi.create.foundation.block.IBE;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.*;

public abstract class DisplayLinkBlock extends Block implements IBE<DisplayLinkBlockEntity> {
    public DisplayLinkBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // No sneak check here; Create's link lets a sneaking player's use pass.
        if (level.isClientSide)
            withBlockEntityDo(level, pos, link -> displayScreen(link, player));
        return InteractionResult.SUCCESS;
    }

    @OnlyIn(Dist.CLIENT)
    protected void displayScreen(DisplayLinkBlockEntity blockEntity, Player player) {
        // Create's own display link screen is not stood in.
    }
}
