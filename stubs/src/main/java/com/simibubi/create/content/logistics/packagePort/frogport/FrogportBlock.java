// Stand-in for Create's FrogportBlock: a package port block whose use opens the port's screen on the client.
package com.simibubi.create.content.logistics.packagePort.frogport;

import com.simibubi.create.content.logistics.packagePort.*;
import com.simibubi.create.foundation.block.IBE;
import net.createmod.catnip.gui.ScreenOpener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class FrogportBlock extends Block implements IBE<FrogportBlockEntity> {
    public FrogportBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Builds a menu on the client and opens the screen there; Create's port opens its menu
        // from the server.
        if (level.isClientSide)
            withBlockEntityDo(level, pos, port -> ScreenOpener.open(new PackagePortScreen(new PackagePortMenu(port))));
        return InteractionResult.SUCCESS;
    }
}
