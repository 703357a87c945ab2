// Stand-in for Create's InventorySummary: item counts, equal stacks added up.
package com.simibubi.create.content.logistics.packager;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class InventorySummary {
    public static final InventorySummary EMPTY = new InventorySummary();
    private final List<ItemStack> stacks = new ArrayList<>();

    public void add(ItemStack stack) {
        for (ItemStack known : stacks) {
            if (ItemStack.isSameItemSameComponents(known, stack)) {
                known.setCount(known.getCount() + stack.getCount());
                return;
            }
        }
        stacks.add(stack.copy());
    }

    public int getCountOf(ItemStack stack) {
        return stacks.stream().filter(known -> ItemStack.isSameItemSameComponents(known, stack)).mapToInt(ItemStack::getCount).sum();
    }

    public boolean isEmpty() {
        return stacks.isEmpty();
    }

    public List<ItemStack> getStacks() {
        return stacks;
    }
}
