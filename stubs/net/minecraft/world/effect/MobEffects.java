// Stands in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;

/**
 * Direct holders here, not registered ones as in the real class.
 */
public class MobEffects {
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect("effect.minecraft.poison"));
    public static final Holder<MobEffect> GLOWING = Holder.direct(new MobEffect("effect.minecraft.glowing"));
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect("effect.minecraft.slowness"));
}
