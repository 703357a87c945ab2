// Stand-in for Create's IconButton: runs its callbacks when clicked.
package com.simibubi.create.foundation.gui.widget;

import com.simibubi.create.foundation.gui.AllIcons;
import java.util.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class IconButton extends AbstractWidget {
    private final List<Runnable> callbacks = new ArrayList<>();

    /**
     * The icon is ignored here; Create draws it on the button.
     */
    public IconButton(int x, int y, AllIcons icon) {
        super(x, y, 18, 18, Component.empty());
    }

    public IconButton withCallback(Runnable callback) {
        callbacks.add(callback);
        return this;
    }

    public void onClick(double mouseX, double mouseY) {
        if (active)
            callbacks.forEach(Runnable::run);
    }
}
