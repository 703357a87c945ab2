/*
 * Builds a lookup holding four partial models per dye color (body, head, head with goggles,
 * tongue), whose block model paths sit under another mod's namespace. The table is filled in the
 * static initializer, so every color has an entry before get can be called.
 */
package com.zallatia.client;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

public final class FrogportSignalPartialModels {
    private static final Map<DyeColor, Partials> PARTIALS = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            // For example, a color named red yields a model at block/red_package_frogport/body,
            // and its three siblings follow the same pattern.
            String prefix = color.getName() + "_package_frogport";
            PARTIALS.put(color, new Partials(
                    model(prefix + "/body"),
                    model(prefix + "/head"),
                    model(prefix + "/head_goggles"),
                    model(prefix + "/tongue")
            ));
        }
    }

    private FrogportSignalPartialModels() {
    }

    public static Partials get(DyeColor color) {
        return PARTIALS.get(color);
    }

    private static PartialModel model(String path) {
        return PartialModel.of(ResourceLocation.fromNamespaceAndPath("create_vibrant_vaults", "block/" + path));
    }

    public record Partials(PartialModel body, PartialModel head, PartialModel headGoggles, PartialModel tongue) {
    }
}
