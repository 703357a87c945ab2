// Stand-in for Create's Label: a line of text on a screen.
package com.simibubi.create.foundation.gui.widget;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Label extends AbstractWidget {
    public Component text;

    public Label(int x, int y, Component text) {
        super(x, y, 16, 16, text);
        this.text = text;
    }

    public Label withShadow() {
        return this;
    }
}
