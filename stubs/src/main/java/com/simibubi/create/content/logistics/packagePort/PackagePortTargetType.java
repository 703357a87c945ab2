// Stand-in for Create's PackagePortTargetType: how a kind of package port target is sent.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface PackagePortTargetType {
    StreamCodec<? super RegistryFriendlyByteBuf, ? extends PackagePortTarget> streamCodec();
}
