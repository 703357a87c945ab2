// Stand-in for Minecraft's RecipeManager: the recipes read from data, and the lookup crafting goes through.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        return recipes.values().stream()
            .filter(recipe -> recipe instanceof CraftingRecipe)
            .map(recipe -> (CraftingRecipe) recipe)
            .filter(recipe -> recipe.canCraftInDimensions(input.width(), input.height()) && recipe.matches(input, level))
            .findFirst();
    }
}
