// Stand-in for Minecraft's DataComponents: the item stack components used here.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public final class DataComponents {
    public static final DataComponentType<CustomData> BLOCK_ENTITY_DATA = new DataComponentType<>("block_entity_data");

    private DataComponents() {
    }
}
