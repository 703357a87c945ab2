/*
 * Registers the serializer for UnlinkFrogportLinkRecipe through SimpleCraftingRecipeSerializer,
 * which reads only the crafting category and builds the recipe from it.
 */
package com.zallatia.registry;

import com.zallatia.recipe.UnlinkFrogportLinkRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ZallaTiaRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
        DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "zallatia");

    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<UnlinkFrogportLinkRecipe>>
        UNLINK_FROGPORT_LINK = RECIPE_SERIALIZERS.register("unlink_frogport_link",
            () -> new SimpleCraftingRecipeSerializer<>(UnlinkFrogportLinkRecipe::new));

    private ZallaTiaRecipeSerializers() {
    }

    /**
     * Must be called with the mod event bus before registration runs. Otherwise the serializer is
     * never added and UNLINK_FROGPORT_LINK cannot be resolved.
     */
    public static void register(IEventBus modBus) {
        RECIPE_SERIALIZERS.register(modBus);
    }
}
