// Stand-in for Catnip's RegisteredObjectsHelper.
package net.createmod.catnip.registry;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class RegisteredObjectsHelper {
    private RegisteredObjectsHelper() {
    }

    public static ResourceLocation getKeyOrThrow(Item item) {
        return Objects.requireNonNull(BuiltInRegistries.ITEM.getKey(item), "Unregistered item " + item);
    }
}
