// Stand-in for Create's GUI textures: drawing one records its name.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures {
    DATA_GATHERER(235, 162);

    private final int width;
    private final int height;

    AllGuiTextures(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Records the name instead of drawing the texture as Create does.
     */
    public void render(GuiGraphics graphics, int x, int y) {
        graphics.drawn.add("texture " + name());
    }
}
