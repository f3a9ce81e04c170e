// Stands in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

/**
 * Uses a fixed message id, not a damage-type registry lookup as in the real class.
 */
public class DamageSources {
    public DamageSource thrown(Entity projectile, Entity thrower) {
        return new DamageSource("thrown", projectile, thrower);
    }
}
