/*
 * A frogport that also joins a logistics network through a LogisticallyLinkedBehaviour, reporting
 * stock and answering item requests. Its stock comes from the packager directly below, as long as
 * that packager is not a repackager. fetchSummaryFromPackager falls back to the first adjacent
 * inventory on another side when that packager offers nothing, while processRequest uses only the
 * packager. A redstone power of 15 disables the link by making getPackager return null. On the
 * server, initialize registers the link's frequency with the global logistics tracker, and the
 * placer's UUID is saved under PlacedBy.
 */
package com.zallatia.frogport;

import com.zallatia.registry.ZallaTiaBlockEntityTypes;
import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.Create;
import com.simibubi.create.api.packager.InventoryIdentifier;
import com.simibubi.create.content.logistics.packagePort.frogport.FrogportBlockEntity;
import com.simibubi.create.content.logistics.packager.IdentifiedInventory;
import com.simibubi.create.content.logistics.packager.InventorySummary;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagingRequest;
import com.simibubi.create.content.logistics.packager.repackager.RepackagerBlockEntity;
import com.simibubi.create.content.logistics.packagerLink.LogisticallyLinkedBehaviour;
import com.simibubi.create.content.logistics.packagerLink.WiFiParticle;
import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;
import java.util.UUID;

import net.createmod.catnip.data.Iterate;
import net.createmod.catnip.data.Pair;
import net.createmod.catnip.math.BlockFace;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;

import org.apache.commons.lang3.mutable.MutableBoolean;

/**
 * Frogport that also acts as a logistically linked block, offering the items of the
 * packager below it (or of an adjacent inventory) to its logistics network.
 */
public class FrogportLinkBlockEntity extends FrogportBlockEntity {
    /**
     * Set in addBehaviours; it can be null before then, which is why other methods check it.
     */
    public LogisticallyLinkedBehaviour behaviour;
    /**
     * The owner passed to the logistics tracker on initialize. It is set through
     * zallatia$setPlacedBy and may be null.
     */
    public UUID placedBy;

    public FrogportLinkBlockEntity(BlockPos pos, BlockState blockState) {
        super(ZallaTiaBlockEntityTypes.FROGPORT_LINK.get(), pos, blockState);
        this.setLazyTickRate(10);
    }

    public static void registerCapabilities(final RegisterCapabilitiesEvent event) {
        // Every side gets the frogport's own item handler; the side argument is ignored.
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ZallaTiaBlockEntityTypes.FROGPORT_LINK.get(),
            (blockEntity, side) -> blockEntity.zallatia$getItemHandlerForSide()
        );
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
        // Storing the behaviour in the field as it is added lets initialize, getPackager and the
        // network helper reach it.
        behaviours.add(this.behaviour = new LogisticallyLinkedBehaviour(this, true));
    }

    @Override
    public void initialize() {
        super.initialize();

        if (this.behaviour != null) {
            // Brings the behaviour's power in line with the current neighbour signal before
            // getPackager reads it; with no level, power is taken as 0.
            this.behaviour.redstonePowerChanged(this.level != null ? this.level.getBestNeighborSignal(this.worldPosition) : 0);
            if (this.level != null && !this.level.isClientSide) {
                // Only the server registers the link, keyed by frequency and by position together
                // with its dimension.
                Create.LOGISTICS.linkAdded(this.behaviour.freqId, GlobalPos.of(this.level.dimension(), this.worldPosition), this.placedBy);
            }
        }

        PackagerBlockEntity packager = this.getPackager();
        if (packager != null) {
            // Lets the packager below re-check its links now that this one exists.
            packager.recheckIfLinksPresent();
        }
    }

    public InventorySummary fetchSummaryFromPackager(IdentifiedInventory ignoredInventory) {
        PackagerBlockEntity packager = this.getPackager();
        if (packager != null) {
            // When the packager targets the inventory being ignored, the result is empty and the
            // adjacent inventory is not tried.
            if (ignoredInventory != null && packager.isTargetingSameInventory(ignoredInventory)) {
                return InventorySummary.EMPTY;
            }

            InventorySummary summary = packager.getAvailableItems();
            if (!summary.isEmpty()) {
                return summary;
            }
        }

        // Fall back to an adjacent inventory when the packager offers nothing
        IdentifiedInventory linkedInventory = this.zallatia$getExternalIdentifiedInventory();
        // Gives an empty summary when no side other than down has both an item handler and an
        // identifier.
        if (linkedInventory == null) {
            return InventorySummary.EMPTY;
        }

        // Applies the same ignore rule to the adjacent inventory, comparing identifiers.
        if (ignoredInventory != null && linkedInventory.identifier().equals(ignoredInventory.identifier())) {
            return InventorySummary.EMPTY;
        }

        return this.zallatia$createSummary(linkedInventory.handler());
    }

    public Pair<PackagerBlockEntity, PackagingRequest> processRequest(
        ItemStack item,
        int amount,
        String address,
        int linkIndex,
        MutableBoolean finalLink,
        int orderContext,
        PackageOrderWithCrafts packageOrder,
        IdentifiedInventory ignoredInventory
    ) {
        PackagerBlockEntity packager = this.getPackager();
        // Only the packager below serves requests; the adjacent inventory that
        // fetchSummaryFromPackager can report is not used here.
        if (packager == null) {
            return null;
        }

        if (ignoredInventory != null && packager.isTargetingSameInventory(ignoredInventory)) {
            return null;
        }

        InventorySummary summary = packager.getAvailableItems();
        int available = summary.getCountOf(item);
        if (available == 0) {
            return null;
        }

        // Caps the request at what is in stock, e.g. asking for 64 with 40 available requests 40.
        int amountToRequest = Math.min(amount, available);
        PackagingRequest request = PackagingRequest.create(
            item,
            amountToRequest,
            address,
            linkIndex,
            finalLink,
            0,
            orderContext,
            packageOrder
        );

        return Pair.of(packager, request);
    }

    public PackagerBlockEntity getPackager() {
        // A fully powered link is disabled
        if (this.level == null || this.behaviour == null || this.behaviour.redstonePower == 15) {
            return null;
        }

        // Only the block directly below counts, and a repackager there is treated as no packager.
        BlockPos packagerPos = this.worldPosition.below();
        if (this.level.getBlockEntity(packagerPos) instanceof PackagerBlockEntity packager) {
            return packager instanceof RepackagerBlockEntity ? null : packager;
        }

        return null;
    }

    public boolean zallatia$isLinkedTo(BlockPos packagerPos) {
        // True whenever the position is directly below, whatever block is there and even while
        // getPackager would return null.
        return this.worldPosition.below().equals(packagerPos);
    }

    public IdentifiedInventory zallatia$getExternalIdentifiedInventory() {
        if (this.level == null) {
            return null;
        }

        // Checks sides in Iterate.directions order, skipping down where the packager sits, and
        // returns the first side with both a handler and an InventoryIdentifier.
        for (Direction direction : Iterate.directions) {
            if (direction == Direction.DOWN) {
                continue;
            }

            IItemHandler handler = this.getAdjacentInventory(direction);
            if (handler == null) {
                continue;
            }

            InventoryIdentifier identifier = InventoryIdentifier.get(this.level, new BlockFace(this.worldPosition, direction));
            if (identifier != null) {
                return new IdentifiedInventory(identifier, handler);
            }
        }

        return null;
    }

    public void zallatia$setPlacedBy(UUID uuid) {
        this.placedBy = uuid;
        // Marks the block entity changed so the new owner gets saved.
        this.setChanged();
    }

    public void zallatia$redstonePowerChanged(final int redstonePower) {
        if (this.behaviour != null) {
            this.behaviour.redstonePowerChanged(redstonePower);
        }
    }

    public void playEffect() {
        if (this.level == null) {
            return;
        }

        AllSoundEvents.STOCK_LINK.playAt(this.level, this.worldPosition, 0.75F, 1.25F, false);
        this.sendAnticipate();

        Vec3 center = Vec3.atCenterOf(this.worldPosition).add(0.0, 0.25, 0.0);
        this.level.addParticle(new WiFiParticle.Data(), center.x, center.y, center.z, 1.0, 1.0, 1.0);
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider provider, boolean clientPacket) {
        super.write(tag, provider, clientPacket);
        // The key is left out when there is no owner, and read then restores null.
        if (this.placedBy != null) {
            tag.putUUID("PlacedBy", this.placedBy);
        }
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider provider, boolean clientPacket) {
        super.read(tag, provider, clientPacket);
        this.placedBy = tag.contains("PlacedBy") ? tag.getUUID("PlacedBy") : null;
    }

    private IItemHandler zallatia$getItemHandlerForSide() {
        return this.itemHandler;
    }

    private InventorySummary zallatia$createSummary(IItemHandler handler) {
        InventorySummary summary = new InventorySummary();
        // Adds the stack of each non-empty slot to a new summary.
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.isEmpty()) {
                summary.add(stack);
            }
        }
        return summary;
    }
}
