// Stand-in for Create's PackagePortTargetSelectionHandler: the chain point chosen for a port being placed,
// outlined each client tick while a package port is held, and dropped once it is not.
package com.simibubi.create.content.logistics.packagePort;

import net.createmod.catnip.outliner.Outliner;
import net.createmod.catnip.theme.Color;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.*;

public class PackagePortTargetSelectionHandler {
    public static PackagePortTarget activePackageTarget;
    public static Vec3 exactPositionOfTarget;
    public static boolean isPostbox;
    private static final double RANGE = 10;

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        if (activePackageTarget == null || mc.player == null)
            return;
        if (!(mc.player.getMainHandItem().getItem() instanceof PackagePortItem)) {
            activePackageTarget = null;
            return;
        }
        Outliner.getInstance().chaseAABB("ChainPointSelected", new AABB(exactPositionOfTarget, exactPositionOfTarget))
            .colored(0xFFFFFF).lineWidth(0.2f);
    }

    private static void animateConnection(Minecraft mc, Vec3 source, Vec3 target, Color color) {
        // The dotted line between port and target is not drawn here.
    }

    public static String validateDiff(Vec3 exactTarget, BlockPos pos) {
        return Vec3.atBottomCenterOf(pos).distanceTo(exactTarget) > RANGE ? "package_port.too_far" : null;
    }
}
