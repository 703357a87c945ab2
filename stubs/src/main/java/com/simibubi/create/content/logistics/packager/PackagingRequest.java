// Stand-in for Create's PackagingRequest: an order of some items from a packager.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.content.logistics.stockTicker.PackageOrderWithCrafts;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.mutable.MutableBoolean;

/**
 * Count and packageCounter are ints here; Create's record holds them as MutableInt.
 */
public record PackagingRequest(ItemStack item, int count, String address, int linkIndex, MutableBoolean finalLink,
                               int packageCounter, int orderId, PackageOrderWithCrafts context) {
    public static PackagingRequest create(ItemStack item, int count, String address, int linkIndex, MutableBoolean finalLink,
                                          int packageCounter, int orderId, PackageOrderWithCrafts context) {
        return new PackagingRequest(item, count, address, linkIndex, finalLink, packageCounter, orderId, context);
    }
}
