// Stand-in for Catnip's Outliner: records the outlines it would draw, by slot.
package net.createmod.catnip.outliner;

import java.util.*;
import net.createmod.catnip.theme.Color;
import net.minecraft.world.phys.AABB;

public class Outliner {
    private static final Outliner INSTANCE = new Outliner();
    public final Map<Object, OutlineParams> outlines = new LinkedHashMap<>();

    public static Outliner getInstance() {
        return INSTANCE;
    }

    /**
     * Records the box instead of drawing it; Catnip eases an existing outline toward it.
     */
    public OutlineParams chaseAABB(Object slot, AABB box) {
        OutlineParams params = new OutlineParams(box);
        outlines.put(slot, params);
        return params;
    }

    public static class OutlineParams {
        public final AABB box;
        public int color;
        public float lineWidth;

        OutlineParams(AABB box) {
            this.box = box;
        }

        public OutlineParams colored(int color) {
            this.color = color;
            return this;
        }

        public OutlineParams colored(Color color) {
            return colored(color.getRGB());
        }

        public OutlineParams lineWidth(float width) {
            lineWidth = width;
            return this;
        }

        /**
         * Ignored here; Catnip turns off line normals for the outline.
         */
        public OutlineParams disableLineNormals() {
            return this;
        }
    }
}
