/*
 * Defines the throwable shuriken item: each instance holds fixed stats and effect flags from one
 * of its constructors, and use copies all of them onto a new ShurikenProjectileEntity fired where
 * the player looks. Only the server creates the entity, while the sound, the use statistic and the
 * stack shrink run on both sides. The same fields also set the stack limit and the glint.
 */
package net.renveno.soulsshurikens.items.custom;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;
import net.renveno.soulsshurikens.entity.custom.ShurikenProjectileEntity;

public class ShurikenProjectileItem extends Item implements ProjectileItem {
    public int damage;
    public int explosionSize;
    public int maxStackSize;
    public float breakChance;
    public boolean explodeEffect;
    public boolean lightningEffect;
    public boolean cobwebEffect;
    public boolean anvilEffect;
    public boolean lavaEffect;
    public boolean waterEffect;
    public boolean iceEffect;
    public boolean teleportEffect;
    public boolean infinityEffect;
    public boolean poisonEffect;
    public boolean spectralEffect;
    public boolean slownessEffect = false;

    public ShurikenProjectileItem(Properties pProperties) {
        super(pProperties);
    }

    public ShurikenProjectileItem(Properties pProperties, int damage, float breakChance, boolean explodeEffect, int explosionSize, boolean lightningEffect, boolean cobwebEffect, boolean anvilEffect, boolean lavaEffect, boolean waterEffect, boolean iceEffect, boolean teleportEffect, boolean infinityEffect, int maxStackSize) {
        super(pProperties);
        this.damage = damage;
        this.breakChance = breakChance;
        this.explodeEffect = explodeEffect;
        this.explosionSize = explosionSize;
        this.lightningEffect = lightningEffect;
        this.cobwebEffect = cobwebEffect;
        this.anvilEffect = anvilEffect;
        this.lavaEffect = lavaEffect;
        this.waterEffect = waterEffect;
        this.iceEffect = iceEffect;
        this.teleportEffect = teleportEffect;
        this.infinityEffect = infinityEffect;
        this.maxStackSize = maxStackSize;
    }

    /**
     * Sets only the three status-effect flags, so the block and explosion flags, the explosion
     * size and infinity stay at their defaults. The reverse holds for the long constructor, which
     * never sets poison, spectral or slowness.
     */
    public ShurikenProjectileItem(Properties pProperties, int damage, float breakChance, boolean poisonEffect, boolean spectralEffect, boolean slownessEffect, int maxStackSize) {
        super(pProperties);
        this.damage = damage;
        this.breakChance = breakChance;
        this.poisonEffect = poisonEffect;
        this.spectralEffect = spectralEffect;
        this.slownessEffect = slownessEffect;
        this.maxStackSize = maxStackSize;
    }

    public ShurikenProjectileItem(Properties pProperties, int damage, float breakChance, int maxStackSize) {
        super(pProperties);
        this.damage = damage;
        this.breakChance = breakChance;
        this.maxStackSize = maxStackSize;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);
        // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it lies in (0.33, 0.5]. With a
        // random float of 0.5 the divisor is 1.0 and the pitch is 0.4. A null player means the
        // server sends the sound to all nearby players, the thrower included.
        pLevel.playSound(null, pPlayer.getX(), pPlayer.getY(), pPlayer.getZ(), SoundEvents.SNOWBALL_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (pLevel.getRandom().nextFloat() * 0.4F + 0.8F));
        // Only the server spawns the entity, which reaches clients through normal entity sync. All
        // stats are copied before addFreshEntity, so the entity already carries them when it
        // enters the world.
        if (!pLevel.isClientSide) {
            ShurikenProjectileEntity shuriken = new ShurikenProjectileEntity(pLevel, pPlayer);
            shuriken.setItem(itemstack);
            shuriken.damage = damage;
            shuriken.breakChance = breakChance;
            shuriken.explodeEffect = explodeEffect;
            shuriken.explosionSize = explosionSize;
            shuriken.lightningEffect = lightningEffect;
            shuriken.cobwebEffect = cobwebEffect;
            shuriken.anvilEffect = anvilEffect;
            shuriken.lavaEffect = lavaEffect;
            shuriken.waterEffect = waterEffect;
            shuriken.iceEffect = iceEffect;
            shuriken.teleportEffect = teleportEffect;
            shuriken.poisonEffect = poisonEffect;
            shuriken.spectralEffect = spectralEffect;
            shuriken.slownessEffect = slownessEffect;
            shuriken.infinityEffect = infinityEffect;
            // Aims along the player's pitch and yaw with no extra roll offset, at speed 2.5 and
            // inaccuracy 1.
            shuriken.shootFromRotation(pPlayer, pPlayer.getXRot(), pPlayer.getYRot(), 0.0F, 2.5F, 1f);
            pLevel.addFreshEntity(shuriken);
        }
        pPlayer.awardStat(Stats.ITEM_USED.get(this));
        // The stack stays whole in creative mode or when the infinity flag is set; otherwise one
        // shuriken is consumed per throw. sidedSuccess then reports success for the current side.
        if (!pPlayer.getAbilities().instabuild && !infinityEffect) {
            itemstack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(itemstack, pLevel.isClientSide());
    }

    @Override
    public int getDefaultMaxStackSize() {
        // The stack limit is set per instance by the constructor: 16 for most registered
        // shurikens, 1 for the god shuriken.
        return this.maxStackSize;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The glint depends on the infinity flag alone, whatever the stack itself holds.
        return this.infinityEffect;
    }

    @Override
    public Projectile asProjectile(Level pLevel, Position pPos, ItemStack pStack, Direction pDirection) {
        // Called through the ProjectileItem interface, for example when a dispenser fires the
        // item. The entity is placed at the given position, and the caller then launches it.
        ShurikenProjectileEntity shuriken = new ShurikenProjectileEntity(pLevel, pPos.x(), pPos.y(), pPos.z(), pStack);
        shuriken.setItem(pStack);
        return shuriken ;
    }
}
