// Stand-in for Catnip's platform services: the network sends through NeoForge's PacketDistributor.
package net.createmod.catnip.platform;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.PacketDistributor;

public final class CatnipServices {
    public static final Network NETWORK = new Network();

    private CatnipServices() {
    }

    public static final class Network {
        public void sendToServer(CustomPacketPayload payload) {
            PacketDistributor.sendToServer(payload);
        }
    }
}
