// Stand-in for Create's Wi-Fi particle.
package com.simibubi.create.content.logistics.packagerLink;

import net.minecraft.core.particles.ParticleOptions;

public class WiFiParticle {
    public record Data() implements ParticleOptions {
    }
}
