// Stand-in for Minecraft's ClientLevel: shows the server level's blocks and block entities, as an integrated
// server with nothing to sync would, while answering isClientSide true.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(Level server) {
        super(server);
    }
}
