// Stand-in for Minecraft's Player: keeps the status and chat messages it was shown.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<Component> statusMessages = new ArrayList<>();
    public final List<Component> chatMessages = new ArrayList<>();

    protected Player(Level level, UUID uuid) {
        super(level, uuid);
    }

    /**
     * Messages are only collected here, while Minecraft's players show or send them.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? statusMessages : chatMessages).add(message);
    }

    public void sendSystemMessage(Component message) {
        chatMessages.add(message);
    }
}
