// Stands in for Minecraft's ThrowableItemProjectile: a thrown item that moves, hits and falls each tick.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableItemProjectile extends Projectile {
    private static final double STEP = 0.1;
    private static final double GRAVITY = 0.03;
    private ItemStack item;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    /** Starts at the shooter's eyes, owned by the shooter. */
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getEyeY(), shooter.getZ());
        setOwner(shooter);
    }

    protected abstract Item getDefaultItem();

    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }

    public ItemStack getItem() { return item != null ? item : new ItemStack(getDefaultItem()); }

    /** Hits the first living entity (never the owner) or block on the way, moves by the motion left, then falls. */
    @Override
    public void tick() {
        Vec3 start = position();
        Vec3 motion = getDeltaMovement();
        int steps = (int) Math.ceil(motion.length() / STEP);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = start.add(motion.scale((double) i / steps));
            LivingEntity struck = level().getEntitiesOfClass(LivingEntity.class, new AABB(at, at)).stream()
                    .filter(entity -> entity != getOwner() && !entity.getBoundingBox().contains(start)).findFirst().orElse(null);
            if (struck != null) {
                onHitEntity(new EntityHitResult(struck));
                break;
            }
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!level().getBlockState(pos).isAir()) {
                onHitBlock(new BlockHitResult(at, pos));
                break;
            }
        }
        setPos(position().add(getDeltaMovement()));
        if (!isNoGravity()) {
            setDeltaMovement(getDeltaMovement().add(0.0, -GRAVITY, 0.0));
        }
    }
}
