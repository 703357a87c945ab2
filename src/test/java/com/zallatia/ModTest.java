package com.zallatia;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.loading.Host;

import org.junit.jupiter.api.BeforeEach;

/**
 * Each test plays in a fresh world of the host that loaded the mod, with one player standing at the origin.
 */
public abstract class ModTest {
    protected final Host host = Host.get();
    protected Level level;
    protected ServerPlayer player;

    @BeforeEach
    void newWorld() {
        host.newWorld();
        level = host.level;
        player = host.join(BlockPos.ZERO);
    }

    @SuppressWarnings("unchecked")
    protected <T extends BlockEntity> T place(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
        return (T) level.getBlockEntity(pos);
    }

    /** Right-clicks the top of the block at pos with the item in the main hand. */
    protected InteractionResult click(Player who, ItemLike item, BlockPos pos) {
        return click(who, new ItemStack(item), pos);
    }

    protected InteractionResult click(Player who, ItemStack stack, BlockPos pos) {
        who.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return host.useItemOn(who, InteractionHand.MAIN_HAND, pos, Direction.UP);
    }

    protected void tick(int times) {
        for (int i = 0; i < times; i++) {
            host.tick();
        }
    }
}
