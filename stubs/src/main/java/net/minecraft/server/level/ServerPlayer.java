// Stand-in for Minecraft's ServerPlayer: a player on the server's level.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(Level level, UUID uuid) {
        super(level, uuid);
    }
}
