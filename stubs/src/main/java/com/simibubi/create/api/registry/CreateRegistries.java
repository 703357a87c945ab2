// Stand-in for Create's registry keys.
package com.simibubi.create.api.registry;

import com.simibubi.create.Create;
import com.simibubi.create.api.behaviour.display.DisplaySource;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public final class CreateRegistries {
    public static final ResourceKey<Registry<DisplaySource>> DISPLAY_SOURCE = ResourceKey.createRegistryKey(Create.asResource("display_source"));
    public static final ResourceKey<Registry<PackagePortTargetType>> PACKAGE_PORT_TARGET_TYPE =
        ResourceKey.createRegistryKey(Create.asResource("package_port_target_type"));

    private CreateRegistries() {
    }
}
