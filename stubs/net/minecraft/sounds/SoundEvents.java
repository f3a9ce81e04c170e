// Stands in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent SNOWBALL_THROW = new SoundEvent("entity.snowball.throw");
    public static final SoundEvent STONE_HIT = new SoundEvent("block.stone.hit");
}
