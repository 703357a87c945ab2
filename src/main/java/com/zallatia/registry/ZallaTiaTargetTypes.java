/*
 * Registers one package port target type, chain_conveyor, in Create's target type registry, with
 * the type supplied by FrogportSignalChainConveyorTarget.
 */
package com.zallatia.registry;

import com.zallatia.frogport.target.FrogportSignalChainConveyorTarget;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.logistics.packagePort.PackagePortTargetType;

import net.minecraft.core.Holder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ZallaTiaTargetTypes {
    private static final DeferredRegister<PackagePortTargetType> REGISTER =
        DeferredRegister.create(CreateRegistries.PACKAGE_PORT_TARGET_TYPE, "zallatia");

    public static final Holder<PackagePortTargetType> CHAIN_CONVEYOR =
        REGISTER.register("chain_conveyor", FrogportSignalChainConveyorTarget.Type::new);

    private ZallaTiaTargetTypes() {
    }

    /**
     * The register is private, so this method is the only way to attach it to the mod bus; without
     * that call CHAIN_CONVEYOR never binds.
     */
    public static void register(IEventBus modBus) {
        REGISTER.register(modBus);
    }
}
