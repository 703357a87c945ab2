// Stand-in for Create's PackagePortMenu: the menu over a package port.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class PackagePortMenu extends AbstractContainerMenu {
    public final PackagePortBlockEntity contentHolder;

    public PackagePortMenu(PackagePortBlockEntity contentHolder) {
        this.contentHolder = contentHolder;
    }
}
