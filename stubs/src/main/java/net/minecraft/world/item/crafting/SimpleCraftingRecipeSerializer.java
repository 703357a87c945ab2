// Stand-in for Minecraft's SimpleCraftingRecipeSerializer: builds a recipe from its crafting category alone.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.Locale;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> factory;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public T fromJson(JsonObject json) {
        String category = json.has("category") ? json.get("category").getAsString() : "misc";
        // An unknown category throws IllegalArgumentException here, where Minecraft's codec
        // reports a parse error.
        return factory.create(CraftingBookCategory.valueOf(category.toUpperCase(Locale.ROOT)));
    }

    public interface Factory<T extends CraftingRecipe> {
        T create(CraftingBookCategory category);
    }
}
