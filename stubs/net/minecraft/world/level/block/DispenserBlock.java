// Stands in for Minecraft's DispenserBlock: keeps a projectile behaviour per item and fires it when dispensed.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class DispenserBlock {
    private static final Map<Item, ProjectileItem> PROJECTILES = new HashMap<>();

    public static void registerProjectileBehavior(Item item) { PROJECTILES.put(item, (ProjectileItem) item); }

    /** Fires one of the stack from 0.7 out of the dispenser's centre, along its facing; false for an item without a behaviour. */
    public static boolean dispenseFrom(Level level, BlockPos pos, Direction facing, ItemStack stack) {
        ProjectileItem item = PROJECTILES.get(stack.getItem());
        if (item == null) {
            return false;
        }
        Vec3 at = Vec3.atCenterOf(pos).add(facing.getStepX() * 0.7, facing.getStepY() * 0.7, facing.getStepZ() * 0.7);
        Projectile projectile = item.asProjectile(level, at, stack, facing);
        projectile.shoot(facing.getStepX(), facing.getStepY(), facing.getStepZ(), 1.1F, 6.0F);
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return true;
    }
}
