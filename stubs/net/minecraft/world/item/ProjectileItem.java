// Stands in for Minecraft's ProjectileItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;

/**
 * Minecraft's interface also has default dispense and shoot methods.
 */
public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);
}
