// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Only these constructors and shrink operations exist; Minecraft's box can also move, grow and
 * test intersections.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(Vec3 from, Vec3 to) {
        this(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.min(from.z, to.z),
            Math.max(from.x, to.x), Math.max(from.y, to.y), Math.max(from.z, to.z));
    }

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB contract(double x, double y, double z) {
        return new AABB(minX - Math.min(x, 0), minY - Math.min(y, 0), minZ - Math.min(z, 0),
            maxX - Math.max(x, 0), maxY - Math.max(y, 0), maxZ - Math.max(z, 0));
    }

    public AABB deflate(double x, double y, double z) {
        return new AABB(minX + x, minY + y, minZ + z, maxX - x, maxY - y, maxZ - z);
    }
}
