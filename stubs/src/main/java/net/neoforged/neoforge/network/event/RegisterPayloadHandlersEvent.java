// Stand-in for NeoForge's RegisterPayloadHandlersEvent.
package net.neoforged.neoforge.network.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    public final Map<ResourceLocation, PayloadRegistrar.Registered<?>> payloads = new LinkedHashMap<>();

    /**
     * Ignores version, unlike NeoForge, which records it.
     */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar(payloads);
    }
}
