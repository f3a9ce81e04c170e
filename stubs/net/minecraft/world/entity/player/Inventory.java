// Stands in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Never merges into partial stacks, unlike Minecraft.
     */
    public boolean add(ItemStack stack) { return items.size() < 36 && items.add(stack); }
}
