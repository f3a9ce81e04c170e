// Stands in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean noGravity;
    private boolean removed;
    public float fallDistance;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    /**
     * Always 0.85 of the type's height; Minecraft's eye height varies by entity, for example 1.62
     * for a standing player.
     */
    public double getEyeY() { return position.y + type.getHeight() * 0.85; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 pos) { position = pos; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public void dismountTo(double x, double y, double z) { teleportTo(x, y, z); }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    /** Nothing rides another entity in this stand-in. */
    public boolean isPassenger() { return false; }
    public void resetFallDistance() { fallDistance = 0; }
    /**
     * Only sets the flag; Minecraft's also records a removal reason and notifies the level.
     */
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }

    public boolean hurt(DamageSource source, float amount) { return false; }
    public DamageSources damageSources() { return new DamageSources(); }

    /**
     * playSound and tick do nothing here; Minecraft's plays the sound and runs the base entity
     * update.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { }
    public void tick() { }
    public void handleEntityEvent(byte id) { }
    public void playerTouch(Player player) { }
    protected void addAdditionalSaveData(CompoundTag tag) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }
}
