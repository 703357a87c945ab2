// Stand-in for Create's registries.
package com.simibubi.create.api.registry;

import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetType;
import net.minecraft.core.Registry;

public final class CreateBuiltInRegistries {
    public static final Registry<DisplaySource> DISPLAY_SOURCE = new Registry<>(CreateRegistries.DISPLAY_SOURCE);
    public static final Registry<PackagePortTargetType> PACKAGE_PORT_TARGET_TYPE = new Registry<>(CreateRegistries.PACKAGE_PORT_TARGET_TYPE);

    private CreateBuiltInRegistries() {
    }
}
