// Stand-in for NeoForge's PacketDistributor: hands a client's payload to the host's server.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.fml.loading.Host;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Host.get().sendToServer(payload);
        for (CustomPacketPayload other : payloads)
            Host.get().sendToServer(other);
    }
}
