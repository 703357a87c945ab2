// Stand-in for Create's LogisticallyLinkedBehaviour: a block's frequency and redstone power on a logistics
// network; its summary and requests answer for the packager below the block.
package com.simibubi.create.content.logistics.packagerLink;

import com.simibubi.create.Create;
import com.simibubi.create.content.logistics.packager.*;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import java.util.UUID;
import net.createmod.catnip.data.Pair;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.mutable.MutableBoolean;

public class LogisticallyLinkedBehaviour extends BlockEntityBehaviour {
    public static final BehaviourType<LogisticallyLinkedBehaviour> TYPE = new BehaviourType<>();
    public UUID freqId = UUID.randomUUID();
    public int redstonePower;

    /**
     * The global argument is dropped here, while Create's behaviour keeps it.
     */
    public LogisticallyLinkedBehaviour(SmartBlockEntity blockEntity, boolean global) {
        super(blockEntity);
    }

    @Override
    public BehaviourType<?> getType() {
        return TYPE;
    }

    public void redstonePowerChanged(int power) {
        redstonePower = power;
    }

    public boolean mayInteractMessage(Player player) {
        boolean may = Create.LOGISTICS.mayInteract(freqId, player);
        if (!may)
            player.displayClientMessage(Component.translatable("create.logistically_linked.protected"), true);
        return may;
    }

    public InventorySummary getSummary(IdentifiedInventory ignoredHandler) {
        PackagerBlockEntity packager = packagerBelow(ignoredHandler);
        return packager == null ? InventorySummary.EMPTY : packager.getAvailableItems();
    }

    public Pair<PackagerBlockEntity, PackagingRequest> processRequest(ItemStack stack, int amount, String address, int linkIndex,
            MutableBoolean finalLink, int orderId, PackageOrderWithCrafts context, IdentifiedInventory ignoredHandler) {
        PackagerBlockEntity packager = packagerBelow(ignoredHandler);
        int available = packager == null ? 0 : packager.getAvailableItems().getCountOf(stack);
        if (available == 0)
            return null;
        return Pair.of(packager, PackagingRequest.create(stack, Math.min(amount, available), address, linkIndex, finalLink, 0, orderId, context));
    }

    private PackagerBlockEntity packagerBelow(IdentifiedInventory ignoredHandler) {
        // Only the block directly below is checked; Create's link asks the packager it is attached
        // to, which need not be below.
        if (!(blockEntity.getLevel().getBlockEntity(blockEntity.getBlockPos().below()) instanceof PackagerBlockEntity packager))
            return null;
        return ignoredHandler != null && packager.isTargetingSameInventory(ignoredHandler) ? null : packager;
    }

    @Override
    public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        if (tag.hasUUID("Freq"))
            freqId = tag.getUUID("Freq");
    }

    @Override
    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        tag.putUUID("Freq", freqId);
    }
}
