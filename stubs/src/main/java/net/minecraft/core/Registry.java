// Stand-in for Minecraft's registries: maps ids to values both ways and keeps the tags read from data.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null)
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byValue.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public T get(ResourceLocation id) {
        return byId.get(id);
    }

    public Map<ResourceLocation, T> entries() {
        return byId;
    }

    /**
     * An unknown tag gets a new empty set that stays stored, unlike Minecraft's registry, which
     * creates no tag on lookup.
     */
    public Set<T> getTag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new java.util.HashSet<>());
    }
}
