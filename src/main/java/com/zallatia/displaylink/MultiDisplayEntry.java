/*
 * Holds one configured display entry (adapter id, option id and sort order) and copies it to and
 * from an NBT compound under fixed keys.
 */
package com.zallatia.displaylink;

import net.minecraft.nbt.CompoundTag;

public record MultiDisplayEntry(String adapterId, String optionId, int order) {
    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        tag.putString("AdapterId", adapterId);
        tag.putString("OptionId", optionId);
        tag.putInt("Order", order);
        return tag;
    }

    public static MultiDisplayEntry read(CompoundTag tag) {
        return new MultiDisplayEntry(
            tag.getString("AdapterId"),
            tag.getString("OptionId"),
            tag.getInt("Order"));
    }
}
