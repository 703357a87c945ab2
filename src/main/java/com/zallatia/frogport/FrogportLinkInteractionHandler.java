/*
 * Catches right-clicks made while holding a frogport link item on any block that has a logistics
 * behaviour, and tunes the item to that network's frequency instead of running the block's own
 * interaction. Crouching players and other items fall through to default handling.
 */
package com.zallatia.frogport;

import com.zallatia.registry.ZallaTiaItems;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class FrogportLinkInteractionHandler {
    private FrogportLinkInteractionHandler() {
    }

    public static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player == null || player.isCrouching()) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!ZallaTiaItems.isFrogportLink(stack)) {
            return;
        }

        LogisticallyLinkedBehaviour behaviour = FrogportLinkNetworkHelper.getBehaviour(event.getLevel(), event.getPos());
        if (behaviour == null) {
            return;
        }

        // Cancelled on both sides so that client and server agree the click was handled; only the
        // server then checks permission and writes the frequency.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);

        if (event.getLevel().isClientSide) {
            return;
        }

        // The event stays cancelled even when the player is refused.
        if (!behaviour.mayInteractMessage(player)) {
            return;
        }

        FrogportLinkItem.assignFrequency(stack, player, behaviour.freqId);
    }
}
