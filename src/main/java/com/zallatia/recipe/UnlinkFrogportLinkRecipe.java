package com.zallatia.recipe;

import com.zallatia.frogport.FrogportLinkItem;
import com.zallatia.registry.ZallaTiaItems;
import com.zallatia.registry.ZallaTiaRecipeSerializers;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * A tuned frogport link alone in the grid crafts into the same link with its frequency cleared.
 */
public class UnlinkFrogportLinkRecipe extends CustomRecipe {
    public UnlinkFrogportLinkRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return !findTunedLink(input).isEmpty();
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack result = findTunedLink(input).copyWithCount(1);
        // Clears all block entity data, as using a tuned link in the air does.
        result.remove(DataComponents.BLOCK_ENTITY_DATA);
        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 1;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ZallaTiaRecipeSerializers.UNLINK_FROGPORT_LINK.get();
    }

    /**
     * The only non-empty stack of the grid when it is a tuned link, otherwise EMPTY.
     */
    private static ItemStack findTunedLink(CraftingInput input) {
        ItemStack found = ItemStack.EMPTY;
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (!found.isEmpty()) {
                return ItemStack.EMPTY;
            }
            found = stack;
        }
        return ZallaTiaItems.isFrogportLink(found) && FrogportLinkItem.isTuned(found) ? found : ItemStack.EMPTY;
    }
}
