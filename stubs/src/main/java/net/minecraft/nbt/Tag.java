// Stand-in for Minecraft's NBT Tag: a value of a compound or list.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;

    Tag copy();
}
