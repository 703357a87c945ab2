// Stand-in for Create's IdentifiedInventory: an inventory and what identifies it.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.api.packager.InventoryIdentifier;
import net.neoforged.neoforge.items.IItemHandler;

public record IdentifiedInventory(InventoryIdentifier identifier, IItemHandler handler) {
}
