// Stands in for Minecraft's ItemParticleOption.
package net.minecraft.core.particles;

import net.minecraft.world.item.*;

public class ItemParticleOption implements ParticleOptions {
    private final ItemStack itemStack;

    /**
     * Ignores type, which Minecraft's stores.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItem() { return itemStack; }
}
