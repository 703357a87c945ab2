// Stand-in for Ponder's PonderIndex: runs its plugins' registrations and records the scenes and tags they give.
package net.createmod.ponder.foundation;

import java.util.*;
import java.util.function.Function;
import net.createmod.ponder.api.registration.*;
import net.minecraft.resources.ResourceLocation;

public final class PonderIndex {
    public static final Map<ResourceLocation, List<String>> SCENES = new LinkedHashMap<>();
    public static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new LinkedHashMap<>();
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();

    private PonderIndex() {
    }

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    public static void reload() {
        SCENES.clear();
        TAGS.clear();
        for (PonderPlugin plugin : PLUGINS) {
            plugin.registerScenes(new Scenes<>(Function.identity()));
            plugin.registerTags(new Tags<>(Function.identity()));
        }
    }

    private record Scenes<T>(Function<T, ResourceLocation> key) implements PonderSceneRegistrationHelper<T> {
        @Override
        public <S> PonderSceneRegistrationHelper<S> withKeyFunction(Function<S, T> keyFunction) {
            return new Scenes<>(keyFunction.andThen(key));
        }

        @Override
        public MultiSceneBuilder forComponents(Iterable<? extends T> components) {
            return new MultiSceneBuilder() {
                @Override
                public MultiSceneBuilder addStoryBoard(String schematicPath, net.createmod.ponder.api.scene.PonderStoryBoard storyBoard) {
                    // Only the schematic path is kept for each component and the storyboard is
                    // dropped, whereas Ponder keeps the storyboard to build the scene.
                    components.forEach(component -> SCENES.computeIfAbsent(key.apply(component), id -> new ArrayList<>()).add(schematicPath));
                    return this;
                }
            };
        }
    }

    private record Tags<T>(Function<T, ResourceLocation> key) implements PonderTagRegistrationHelper<T> {
        @Override
        public <S> PonderTagRegistrationHelper<S> withKeyFunction(Function<S, T> keyFunction) {
            return new Tags<>(keyFunction.andThen(key));
        }

        @Override
        public MultiTagBuilder.Tag<T> addToTag(ResourceLocation tag) {
            Set<ResourceLocation> members = TAGS.computeIfAbsent(tag, id -> new LinkedHashSet<>());
            return new MultiTagBuilder.Tag<>() {
                @Override
                public MultiTagBuilder.Tag<T> add(T component) {
                    members.add(key.apply(component));
                    return this;
                }
            };
        }
    }
}
