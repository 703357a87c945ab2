// Stand-in for NeoForge's DeferredHolder: a registry entry that resolves once its registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceLocation id;
    private T value;

    protected DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        // Gives only what bind stored; NeoForge's holder looks the entry up in its registry.
        if (value == null)
            throw new IllegalStateException("Registry entry not present: " + id);
        return value;
    }

    @Override
    public R value() {
        return get();
    }
}
