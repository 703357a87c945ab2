// Stand-in for Create's main class: its mod id and the logistics networks.
package com.simibubi.create;

import com.simibubi.create.content.logistics.packagerLink.LogisticsManager;
import net.minecraft.resources.ResourceLocation;

public class Create {
    public static final String ID = "create";
    public static final LogisticsManager LOGISTICS = new LogisticsManager();

    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
