/*
 * Frogport block item that stores a network frequency as a Freq UUID inside its block entity data
 * component, which is carried into the placed block entity. Clicking a linked block tunes the
 * item, and using it in the air while tuned clears that data. A tuned stack shows enchantment
 * glint and extra tooltip lines. Sneak-clicks and clicks on blocks without a link go to the
 * package port item's own handling, followed by a network message.
 */
package com.zallatia.frogport;

import com.simibubi.create.content.logistics.packagePort.PackagePortItem;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.foundation.block.IBE;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Package port item that can be tuned to a logistics network frequency.
 */
public class FrogportLinkItem extends PackagePortItem {
    public FrogportLinkItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return isTuned(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Untuned stacks keep the parent's use behaviour.
        if (!isTuned(stack)) {
            return super.use(level, player, hand);
        }

        if (!level.isClientSide) {
            // Removes the whole block entity data component, not just Freq, and only on the
            // server; the client still reports success.
            stack.remove(DataComponents.BLOCK_ENTITY_DATA);
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack stack = context.getItemInHand();
        Player player = context.getPlayer();

        if (player == null) {
            // A use with no player fails outright.
            return InteractionResult.FAIL;
        }
        // Sneaking always defers to the parent, even on a linked block.
        if (player.isShiftKeyDown()) {
            return super.useOn(context);
        }

        Level level = context.getLevel();
        LogisticallyLinkedBehaviour behaviour = FrogportLinkNetworkHelper.getBehaviour(level, context.getClickedPos());
        // Read before super.useOn, because the message below describes the state the stack was in
        // before this use.
        boolean tunedBefore = isTuned(stack);
        if (behaviour != null) {
            if (level.isClientSide) {
                // The client only reports success; the server does the permission check and the
                // tuning.
                return InteractionResult.SUCCESS;
            }
            if (!behaviour.mayInteractMessage(player)) {
                return InteractionResult.SUCCESS;
            }

            assignFrequency(stack, player, behaviour.freqId);
            return InteractionResult.SUCCESS;
        }

        InteractionResult result = super.useOn(context);
        // After a parent use on the server that did not fail, tells the player whether the port
        // joined the stored network or started a new one.
        if (!level.isClientSide && result != InteractionResult.FAIL) {
            player.displayClientMessage(
                Component.translatable(tunedBefore
                    ? "logistically_linked.connected"
                    : "logistically_linked.new_network_started"),
                true
            );
        }
        return result;
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        Item.TooltipContext tooltipContext,
        List<Component> tooltipComponents,
        TooltipFlag tooltipFlag
    ) {
        super.appendHoverText(stack, tooltipContext, tooltipComponents, tooltipFlag);

        if (isTuned(stack)) {
            tooltipComponents.add(Component.translatable("logistically_linked.tooltip"));
            tooltipComponents.add(Component.translatable("logistically_linked.tooltip_clear"));
        }
    }

    public static boolean isTuned(ItemStack stack) {
        CustomData data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        if (data == null) {
            return false;
        }
        // A stack that has block entity data but no Freq UUID counts as untuned.
        return data.copyTag().hasUUID("Freq");
    }

    static void assignFrequency(ItemStack stack, Player player, UUID frequency) {
        // Keeps any existing block entity data and only adds or replaces Freq.
        CompoundTag tag = stack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY).copyTag();
        tag.putUUID("Freq", frequency);
        // The casts assume the item is a BlockItem whose block implements IBE; any other item
        // throws a ClassCastException.
        Block block = ((BlockItem) stack.getItem()).getBlock();
        BlockEntity.addEntityType(tag, ((IBE<?>) block).getBlockEntityType());
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));

        player.displayClientMessage(Component.translatable("logistically_linked.tuned"), true);
    }
}
