// Stands in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item {
    /**
     * Properties are ignored here, so settings such as stack size never apply.
     */
    public Item(Properties properties) { }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.getItemInHand(hand));
    }

    /** The host's default stack size. */
    public int getDefaultMaxStackSize() { return 64; }

    public boolean isFoil(ItemStack stack) { return false; }

    public static class Properties {
    }
}
