/*
 * Replaces Create's client-side package port placement preview while the main hand holds a
 * ZallaTia package port item and a target is active. It reads the handler's static target state
 * through shadows, validates the hovered spot with the handler's own validateDiff, draws outline
 * boxes, an animated connection line and a status message, then cancels the original tick. With no
 * player, another item or no active target it returns early and Create's tick runs as usual.
 */
package com.zallatia.mixin;

import com.zallatia.registry.ZallaTiaItems;
import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.content.logistics.packagePort.PackagePortTarget;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetSelectionHandler;
import com.simibubi.create.foundation.utility.CreateLang;

import net.createmod.catnip.outliner.Outliner;
import net.createmod.catnip.theme.Color;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PackagePortTargetSelectionHandler.class)
abstract class PackagePortTargetSelectionHandlerMixin {

    @Shadow
    public static PackagePortTarget activePackageTarget;

    @Shadow
    public static Vec3 exactPositionOfTarget;

    @Shadow
    public static boolean isPostbox;

    /**
     * Shadow method bodies are placeholders; Mixin binds these calls to the handler's real
     * methods.
     */
    @Shadow
    private static void animateConnection(Minecraft mc, Vec3 source, Vec3 target, Color color) {
    }

    @Shadow
    public static String validateDiff(Vec3 exactTarget, BlockPos pos) {
        return null;
    }

    /**
     * RGB colors for the valid and invalid preview.
     */
    private static final int ZALLATIA_VALID_COLOR = 0x72D66B;
    private static final int ZALLATIA_INVALID_COLOR = 0xFF6A31;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private static void zallatia$tickForZallaTiaPackagePort(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null)
            return;

        ItemStack mainHandItem = player.getMainHandItem();
        if (!ZallaTiaItems.isZallaTiaPackagePort(mainHandItem))
            return;

        if (activePackageTarget == null)
            return;

        HitResult rayTrace = mc.hitResult;
        // A non-block hit still cancels the original tick, so nothing is drawn for this item.
        if (!(rayTrace instanceof BlockHitResult trace)) {
            ci.cancel();
            return;
        }

        ClientLevel world = mc.level;
        if (world == null) {
            ci.cancel();
            return;
        }

        BlockPos hoverPos = trace.getBlockPos();

        // On a miss only the chain point box is drawn, always in the valid color, with no status
        // message.
        if (trace.getType() == HitResult.Type.MISS) {
            Outliner.getInstance()
                    .chaseAABB("ChainPointSelected", new AABB(exactPositionOfTarget, exactPositionOfTarget))
                    .colored(ZALLATIA_VALID_COLOR)
                    .lineWidth(0.2f)
                    .disableLineNormals();

            ci.cancel();
            return;
        }

        // A port cannot go inside a solid block, so the check moves one block out along the
        // clicked face.
        if (!world.getBlockState(hoverPos).canBeReplaced())
            hoverPos = hoverPos.relative(trace.getDirection());

        // Null means the spot is acceptable; otherwise the result is used directly as the
        // translation key for the status line.
        String failedReason = validateDiff(exactPositionOfTarget, hoverPos);
        boolean valid = failedReason == null;
        Color color = new Color(valid ? ZALLATIA_VALID_COLOR : ZALLATIA_INVALID_COLOR);
        Vec3 lineStart = Vec3.atBottomCenterOf(hoverPos);

        CreateLang.translate(valid ? "package_port.valid" : failedReason)
                .color(color.getRGB())
                .sendStatus(player);

        Outliner.getInstance()
                .chaseAABB("ChainPointSelected", new AABB(exactPositionOfTarget, exactPositionOfTarget))
                .colored(color)
                .lineWidth(0.2f)
                .disableLineNormals();

        // Re-checks the possibly shifted position, so the frog box is only shown where a port
        // could be placed.
        if (world.getBlockState(hoverPos).canBeReplaced()) {
            // For a block at the origin, the unit box has its top pulled down to y 0 and its sides
            // pulled in to 0.125..0.875, leaving a flat square on the floor.
            Outliner.getInstance()
                    .chaseAABB("TargetedFrogPos", new AABB(hoverPos).contract(0, 1, 0)
                            .deflate(0.125, 0, 0.125))
                    .colored(color)
                    .lineWidth(0.0625f)
                    .disableLineNormals();
        }

        animateConnection(mc, lineStart, exactPositionOfTarget, color);

        // Uses the raw hit position, not the shifted one, to find an existing port, and shows its
        // current target only when the held item is also tagged as a wrench.
        BlockEntity entityOnHit = world.getBlockEntity(trace.getBlockPos());
        if (entityOnHit instanceof PackagePortBlockEntity packagePort && player.getMainHandItem()
                .is(Tags.Items.TOOLS_WRENCH)) {
            Vec3 src = Vec3.atBottomCenterOf(trace.getBlockPos());
            Vec3 dst = packagePort.target.getExactTargetLocation(packagePort, world, trace.getBlockPos());
            // The preview is skipped when the target location is the Vec3.ZERO constant itself.
            if (dst != Vec3.ZERO) {
                Color actualColor = new Color(ZALLATIA_VALID_COLOR);
                animateConnection(mc, src, dst, actualColor);
                Outliner.getInstance()
                        .chaseAABB("ChainPointSelected", new AABB(dst, dst))
                        .colored(actualColor)
                        .lineWidth(0.2f)
                        .disableLineNormals();
            }
        }

        // Cancelling after drawing keeps Create's own tick from drawing a second preview.
        ci.cancel();
    }
}
