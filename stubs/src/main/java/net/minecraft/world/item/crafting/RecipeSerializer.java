// Stand-in for Minecraft's RecipeSerializer: builds a recipe from its JSON file.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(JsonObject json);
}
