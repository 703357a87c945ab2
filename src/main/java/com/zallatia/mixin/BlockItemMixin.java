/*
 * Lets a player tune Create stock link and stock ticker items by using them on a block that has a
 * logistically linked behaviour, before normal placement runs. The head injection into
 * BlockItem.useOn checks the held item, finds the behaviour through the helper, and on the server
 * copies the behaviour's frequency id into the stack's block entity data, then ends with SUCCESS
 * so the item is not placed. Every failed check before the client test returns without a value, so
 * vanilla placement goes on.
 */
package com.zallatia.mixin;

import com.zallatia.frogport.FrogportLinkNetworkHelper;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.foundation.block.IBE;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
abstract class BlockItemMixin {

    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void zallatia$tuneStockItemsFromFrogportLink(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        ItemStack stack = context.getItemInHand();
        if (!zallatia$isCreateStockNetworkItem(stack))
            return;

        Level level = context.getLevel();
        LogisticallyLinkedBehaviour linkBehaviour = FrogportLinkNetworkHelper.getBehaviour(level, context.getClickedPos());
        if (linkBehaviour == null)
            return;
        // Without a player there is nobody to check or message, so the item places normally.
        if (context.getPlayer() == null)
            return;
        // The client only reports success; the stack is changed on the server.
        if (level.isClientSide) {
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }
        // A refused player still gets SUCCESS, so the item is neither tuned nor placed.
        if (!linkBehaviour.mayInteractMessage(context.getPlayer())) {
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        zallatia$assignFrequency(stack, linkBehaviour.freqId);
        context.getPlayer().displayClientMessage(Component.translatable("logistically_linked.tuned"), true);
        cir.setReturnValue(InteractionResult.SUCCESS);
    }

    private static boolean zallatia$isCreateStockNetworkItem(ItemStack stack) {
        if (!(stack.getItem() instanceof BlockItem))
            return false;
        String namespace = BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        // Only the exact ids create:stock_link and create:stock_ticker qualify; block items from
        // any other namespace or path fall through.
        return "create".equals(namespace) && ("stock_link".equals(path) || "stock_ticker".equals(path));
    }

    private static void zallatia$assignFrequency(ItemStack stack, UUID frequency) {
        // Works on a copy of the existing block entity data, so other saved keys survive and the
        // stored component is not edited in place.
        CompoundTag tag = stack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY).copyTag();
        tag.putUUID("Freq", frequency);
        Block block = ((BlockItem) stack.getItem()).getBlock();
        // Adds a block entity type id to the data only when the block provides a block entity
        // type.
        if (block instanceof IBE<?> blockWithEntity)
            BlockEntity.addEntityType(tag, blockWithEntity.getBlockEntityType());
        stack.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(tag));
    }
}
