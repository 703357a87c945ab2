// Stand-in for Create's PackagePortScreen: the port's screen, without widgets of its own here.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

public class PackagePortScreen extends AbstractContainerScreen<PackagePortMenu> {
    public PackagePortScreen(PackagePortMenu menu) {
        super(menu, Component.translatable("create.gui.package_port.title"));
    }
}
