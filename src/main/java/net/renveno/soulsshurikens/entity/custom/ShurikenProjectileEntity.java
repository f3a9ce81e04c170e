/*
 * A thrown shuriken whose hit behaviour comes from public fields set after construction: damage,
 * explosion size, break chance and one switch per effect. On a block hit it records the block,
 * moves back slightly and fires each enabled effect. On its first landing it plays a sound and may
 * break, then sticks without gravity. On an entity hit it deals damage, fires the world and potion
 * effects, and may break. tick keeps a stuck shuriken still and drops it once its block turns to
 * air. Touching players pick up landed shurikens, and the stuck state is saved to NBT.
 */
package net.renveno.soulsshurikens.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.renveno.soulsshurikens.entity.ModEntities;
import net.renveno.soulsshurikens.items.ModItems;

public class ShurikenProjectileEntity extends ThrowableItemProjectile {

    /**
     * Passed to hurt on each entity hit, widened to a float.
     */
    public int damage;
    /**
     * Explosion radius passed to level explode when explodeEffect is on.
     */
    public int explosionSize;
    /**
     * Compared against Math.random(), which lies in [0, 1). A value of 1 or more breaks on every
     * roll, 0.25 on about a quarter of them.
     */
    public float breakChance;
    public ItemStack shurikenItem;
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
    public boolean slownessEffect;
    /**
     * Set by the first block hit and saved to NBT. It gates pickup, the resting logic in tick, and
     * the landing sound and break roll.
     */
    private boolean inGround;
    /**
     * Set after an entity hit, so a later block hit skips the landing sound and break roll.
     */
    private boolean hasHitEnt;

    /**
     * Block the shuriken last stuck in. tick watches it so the shuriken falls once the block is
     * gone.
     */
    private BlockPos hitBlockPos;

    /**
     * Block state at the last block hit. It is only written to and read from NBT.
     */
    private BlockState lastState;

    /**
     * Matches the factory signature that ModEntities hands to the entity type builder.
     */
    public ShurikenProjectileEntity(EntityType<? extends ThrowableItemProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Fallback item the projectile uses when it carries no stack of its own.
     */
    @Override
    protected Item getDefaultItem() {
        return ModItems.WOODEN_SHURIKEN.get();
    }

    /**
     * The given stack becomes the shuriken's item, so it sets the break particles and what a
     * player picks up.
     */
    public ShurikenProjectileEntity(Level pLevel, double pX, double pY, double pZ, ItemStack itemStack) {
        super(ModEntities.SHURIKEN_PROJECTILE.get(),  pLevel);
        this.setPos(pX, pY, pZ);
        this.setItem(itemStack);
    }

    /**
     * Makes the thrower the owner, which the damage source credits and enderEffect teleports.
     */
    public ShurikenProjectileEntity(Level pLevel, LivingEntity livingEntity) {
        super(ModEntities.SHURIKEN_PROJECTILE.get(), livingEntity, pLevel);
    }

    @Override
    protected void onHitBlock(BlockHitResult pResult) {
        // Remembered so tick can tell when this block has been removed.
        hitBlockPos = pResult.getBlockPos();
        this.lastState = this.level().getBlockState(pResult.getBlockPos());
        // Vector from the current position to the impact point. Setting it as motion places the
        // shuriken on the face it hit.
        Vec3 toHit = pResult.getLocation().subtract(this.getX(), this.getY(), this.getZ());
        this.setDeltaMovement(toHit);
        // Steps back 0.05 along the approach so it rests just outside the block. For example, an
        // impact 2 blocks ahead along +x gives a pull-back of (0.05, 0, 0).
        Vec3 pullBack = toHit.normalize().scale(0.05F);
        this.setPos(this.getX() - pullBack.x, this.getY() - pullBack.y, this.getZ() - pullBack.z);
        // Effects fire on every block hit, with each flag choosing whether it runs. The block
        // shapes use the position after the pull-back: centred one block up, or 15 up for anvils.
        lightning(lightningEffect, pResult.getLocation());
        explode(explodeEffect);
        enderEffect(teleportEffect, pResult.getLocation());

        spawnLava(lavaEffect, Blocks.LAVA.defaultBlockState(),this.blockPosition(), 1);
        spawnIce(iceEffect, Blocks.ICE.defaultBlockState(), this.blockPosition(), 1);
        spawnWater(waterEffect, Blocks.WATER.defaultBlockState(), this.blockPosition(), 1);
        spawnCobweb(cobwebEffect, Blocks.COBWEB.defaultBlockState(), this.blockPosition(), 1);
        spawnAnvil(anvilEffect, Blocks.ANVIL.defaultBlockState(), this.blockPosition(), 15);

        // The sound and break roll happen only on the first landing, and only if no entity was hit
        // before.
        if(!this.inGround && !hasHitEnt) {
            this.playSound(SoundEvents.STONE_HIT, 1.0F, 1.2F / (this.random.nextFloat() * 0.2F + 0.9F));
            if (breakChance(breakChance)) {
                handleBreakParticle();
                discard();
            }
        }
        // Applied even after discard, so the flags stay consistent for the rest of this tick.
        this.setNoGravity(true);
        this.inGround = true;
    }

    @Override
    public void tick() {
        super.tick();
        // Once stuck it rests, not moving into its block to hit it again
        if (this.inGround && this.isNoGravity()) {
            this.setDeltaMovement(Vec3.ZERO);
        }
        // Fall again once the block it stuck in is gone
        if(hitBlockPos != null){
            // Compares against the default air state only, so other block states, including other
            // kinds of air, keep it stuck.
            if(level().getBlockState(hitBlockPos) == Blocks.AIR.defaultBlockState()) {
                this.setNoGravity(false);
            }
        }
    }


    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        super.onHitEntity(pResult);
        Entity hitEntity = pResult.getEntity();

        // The owner may be null; the thrown damage source is built with whatever getOwner returns.
        hitEntity.hurt(this.damageSources().thrown(this, this.getOwner()), this.damage);
        // Stops the shuriken at the target. Gravity is still on, so it drops from there
        // afterwards.
        this.setDeltaMovement(Vec3.ZERO);

        explode(explodeEffect);
        lightning(lightningEffect, pResult.getLocation());
        enderEffect(teleportEffect, pResult.getLocation());
        spawnLava(lavaEffect, Blocks.LAVA.defaultBlockState(), this.blockPosition(), 1);
        // Ice is the only shape centred on the hit entity's block; the others use the shuriken's
        // own block.
        spawnIce(iceEffect, Blocks.ICE.defaultBlockState(), hitEntity.blockPosition(), 1);
        spawnWater(waterEffect, Blocks.WATER.defaultBlockState(), this.blockPosition(), 1);
        spawnCobweb(cobwebEffect, Blocks.COBWEB.defaultBlockState(), this.blockPosition(), 1);
        spawnAnvil(anvilEffect, Blocks.ANVIL.defaultBlockState(), this.blockPosition(), 15);

        poisonEffect(poisonEffect, hitEntity);
        spectralEffect(spectralEffect, hitEntity);
        slowDownEffect(slownessEffect, hitEntity);

        // Rolled on every entity hit, unlike block hits, which roll only on the first landing.
        if (breakChance(breakChance)) {
            handleBreakParticle();
            discard();
        }
        hasHitEnt = true;
    }

    @Override
    public void playerTouch(Player pPlayer) {
        // This runs only on the server and only after the shuriken has landed. Creative players
        // and infinity shurikens get nothing back, but the entity is still removed. Anyone else
        // with no room for it leaves it in place.
        if (!this.level().isClientSide && this.inGround) {
            if (!pPlayer.getAbilities().instabuild && !infinityEffect) {
                // A full inventory returns before discard, so the shuriken stays for a later
                // touch.
                if (!pPlayer.addItem(this.getItem())) { return; }
            }

            this.discard();
        }

    }

    public void explode(boolean doesExplode) {
        if(doesExplode) {
            // Uses the shuriken as the explosion source, and the TNT interaction lets it break
            // blocks like TNT.
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), this.explosionSize, Level.ExplosionInteraction.TNT);
        }
    }

    public void lightning(boolean doesLightning, Vec3 pos){
        // Server only; a single bolt is spawned at the impact point.
        if(doesLightning && !this.level().isClientSide) {
            LightningBolt lightningBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, this.level());
            lightningBolt.setPos(pos);
            this.level().addFreshEntity(lightningBolt);
        }
    }

    /**
     * Moves the owner to where the shuriken hit, and does nothing without an owner. A player owner
     * must be connected, in the same level and awake. A mounted player is dismounted to the
     * shuriken's position, otherwise teleported there, and then moved to the exact hit location.
     * Any other owner goes to the shuriken's position and has its fall distance reset.
     */
    public void enderEffect(boolean doesEnder, Vec3 pos) {
        if(doesEnder && !this.level().isClientSide && !this.isRemoved()) {
            Entity entity = this.getOwner();
            if (entity instanceof ServerPlayer serverplayer) {
                if (serverplayer.connection.isAcceptingMessages() && serverplayer.level() == this.level() && !serverplayer.isSleeping()) {
                    if (entity.isPassenger()) {
                        serverplayer.dismountTo(this.getX(), this.getY(), this.getZ());
                    } else {
                        entity.teleportTo(this.getX(), this.getY(), this.getZ());
                    }

                    entity.teleportTo(pos.x, pos.y, pos.z);
                }
            } else if (entity != null) {
                entity.teleportTo(this.getX(), this.getY(), this.getZ());
                entity.resetFallDistance();
            }
        }
    }

    /**
     * Builds a rough ball around pos raised by yOffset, clearing each cell without drops before
     * placing blockState with flag 3 (block update plus client sync). It covers a centre with arms
     * two blocks long along ±x, ±y and ±z, plus four neighbours in the layers above and below and
     * four diagonals at the centre level: 25 cells. With pos (0,64,0) and yOffset 1, the centre is
     * (0,65,0) and the vertical arm spans y 63 to 67.
     */
    public void genSphere(BlockPos pos, BlockState blockState, int yOffset) {
        BlockPos[] posArrayX = new BlockPos[3];
        BlockPos[] posArrayY = new BlockPos[3];
        BlockPos[] posArrayZ = new BlockPos[3];

        BlockPos[] nPosArrayX = new BlockPos[3];
        BlockPos[] nPosArrayY = new BlockPos[3];
        BlockPos[] nPosArrayZ = new BlockPos[3];

        // Index 0 is the centre in each array, so the centre is set six times.
        for (int i = 0; i < 3; i++) {
            posArrayX[i] = pos.offset(i, yOffset, 0);
            posArrayY[i] = pos.offset(0, i + yOffset, 0);
            posArrayZ[i] = pos.offset(0, yOffset, i);

            nPosArrayX[i] = pos.offset(-i, yOffset, 0);
            nPosArrayY[i] = pos.offset(0, -i + yOffset, 0);
            nPosArrayZ[i] = pos.offset(0, yOffset, -i);
        }

        for (int i = 0; i < posArrayX.length; i++) {
            level().destroyBlock(posArrayX[i], false);
            level().setBlock(posArrayX[i], blockState, 3);

            level().destroyBlock(posArrayY[i], false);
            level().setBlock(posArrayY[i], blockState, 3);

            level().destroyBlock(posArrayZ[i], false);
            level().setBlock(posArrayZ[i], blockState, 3);

            level().destroyBlock(nPosArrayX[i], false);
            level().setBlock(nPosArrayX[i], blockState, 3);

            level().destroyBlock(nPosArrayY[i], false);
            level().setBlock(nPosArrayY[i], blockState, 3);

            level().destroyBlock(nPosArrayZ[i], false);
            level().setBlock(nPosArrayZ[i], blockState, 3);
        }

        // The above and below rings use the same yOffset, so they sit one layer above and below
        // the raised centre.
        BlockPos refPos = pos.above();
        level().destroyBlock(refPos.offset(1, yOffset, 0), false);
        level().setBlock(refPos.offset(1, yOffset, 0), blockState, 3);

        level().destroyBlock(refPos.offset(-1, yOffset, 0), false);
        level().setBlock(refPos.offset(-1, yOffset, 0), blockState, 3);

        level().destroyBlock(refPos.offset(0, yOffset, 1), false);
        level().setBlock(refPos.offset(0, yOffset, 1), blockState, 3);

        level().destroyBlock(refPos.offset(0, yOffset, -1), false);
        level().setBlock(refPos.offset(0, yOffset, -1), blockState, 3);


        refPos = pos.below();
        level().destroyBlock(refPos.offset(1, yOffset, 0), false);
        level().setBlock(refPos.offset(1, yOffset, 0), blockState, 3);

        level().destroyBlock(refPos.offset(-1, yOffset, 0), false);
        level().setBlock(refPos.offset(-1, yOffset, 0), blockState, 3);

        level().destroyBlock(refPos.offset(0, yOffset, 1), false);
        level().setBlock(refPos.offset(0, yOffset, 1), blockState, 3);

        level().destroyBlock(refPos.offset(0, yOffset, -1), false);
        level().setBlock(refPos.offset(0, yOffset, -1), blockState, 3);

        refPos = pos;
        level().destroyBlock(refPos.offset(1, yOffset, 0).offset(0, 0, 1), false);
        level().setBlock(refPos.offset(1, yOffset, 0).offset(0, 0, 1), blockState, 3);

        level().destroyBlock(refPos.offset(-1, yOffset, 0).offset(0, 0, -1), false);
        level().setBlock(refPos.offset(-1, yOffset, 0).offset(0, 0, -1), blockState, 3);

        level().destroyBlock(refPos.offset(-1, yOffset, 0).offset(0, 0, 1), false);
        level().setBlock(refPos.offset(-1, yOffset, 0).offset(0, 0, 1), blockState, 3);

        level().destroyBlock(refPos.offset(1, yOffset, 0).offset(0, 0, -1), false);
        level().setBlock(refPos.offset(1, yOffset, 0).offset(0, 0, -1), blockState, 3);
    }

    /**
     * Fills the raised centre and its six face neighbours, seven cells, each cleared without drops
     * before placing.
     */
    public void genSmallSphere(BlockPos pos, BlockState state, int yOffset) {
        BlockPos newPos = pos.offset(0, yOffset, 0);

        level().destroyBlock(newPos, false);
        level().setBlock(newPos, state, 3);

        level().destroyBlock(newPos.above(), false);
        level().setBlock(newPos.above(), state, 3);

        level().destroyBlock(newPos.below(), false);
        level().setBlock(newPos.below(), state, 3);

        level().destroyBlock(newPos.east(), false);
        level().setBlock(newPos.east(), state, 3);

        level().destroyBlock(newPos.north(), false);
        level().setBlock(newPos.north(), state, 3);

        level().destroyBlock(newPos.south(), false);
        level().setBlock(newPos.south(), state, 3);

        level().destroyBlock(newPos.west(), false);
        level().setBlock(newPos.west(), state, 3);
    }

    /**
     * Each spawn helper only gates a shape on its flag. Lava, water, anvil and cobweb use the
     * seven-cell shape, and ice uses the 25-cell one.
     */
    public void spawnLava(boolean isLavaEffect, BlockState blockState, BlockPos pos, int yOffset) {
        if(isLavaEffect) { genSmallSphere(pos, blockState, yOffset); }
    }

    public void spawnIce(boolean isIceEffect, BlockState blockState, BlockPos pos, int yOffset) {
        if(isIceEffect) { genSphere(pos, blockState, yOffset); }
    }

    public void spawnWater(boolean isWaterEffect, BlockState blockState, BlockPos pos, int yOffset) {
        if(isWaterEffect) { genSmallSphere(pos, blockState, yOffset); }
    }

    public void spawnAnvil(boolean isAnvilEffect, BlockState blockState, BlockPos pos, int yOffset) {
        if(isAnvilEffect) { genSmallSphere(pos, blockState, yOffset); }
    }

    public void spawnCobweb(boolean isCobwebEffect, BlockState blockState, BlockPos pos, int yOffset) {
        if(isCobwebEffect) { genSmallSphere(pos, blockState, yOffset); }
    }

    /**
     * The potion helpers affect everything standing in the hit entity's box, not just the entity
     * itself.
     */
    public void poisonEffect(boolean isPoison, Entity hitEnt) {
        if(isPoison) { applyPotionEffect(hitEnt, MobEffects.POISON); }
    }
    public void spectralEffect(boolean isSpectral, Entity hitEnt) {
        if(isSpectral) { applyPotionEffect(hitEnt, MobEffects.GLOWING); }
    }

    public void slowDownEffect(boolean doesSlowing, Entity hitEnt) {
        if(doesSlowing) { applyPotionEffect(hitEnt, MobEffects.MOVEMENT_SLOWDOWN); }
    }

    /**
     * Sends entity event 3, which handleEntityEvent turns into break particles on clients.
     */
    public void handleBreakParticle(){
        this.level().broadcastEntityEvent(this, (byte)3);
    }

    private ParticleOptions getParticle() {
        // The carried stack's item is used as the particle texture.
        ItemStack itemstack = this.getItem();
        return (ParticleOptions)(itemstack.isEmpty() ? ParticleTypes.ITEM : new ItemParticleOption(ParticleTypes.ITEM, itemstack));
    }
    @Override
    public void handleEntityEvent(byte pId) {
        if (pId == 3) {
            ParticleOptions particleoptions = this.getParticle();

            // Eight particles spawn at the shuriken's position with no velocity.
            for(int i = 0; i < 8; ++i) {
                this.level().addParticle(particleoptions, this.getX(), this.getY(), this.getZ(), 0.0D, 0.0D, 0.0D);
            }
        }

    }

    public void applyPotionEffect(Entity hitEnt, Holder<MobEffect> mobEffect) {
        // Each living entity whose box overlaps the hit entity's box, the hit entity included,
        // gets the effect for 300 ticks (15 seconds at 20 ticks per second) at the lowest
        // amplifier.
        for (LivingEntity ent : level().getEntitiesOfClass(LivingEntity.class, hitEnt.getBoundingBox())) {
            ent.addEffect(new MobEffectInstance(mobEffect, 300));
        }
    }

    boolean breakChance(double percentage) {
        if (Math.random() <= percentage) {
            return true;
        }

        return false;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        // The block state is saved only once a block has been hit.
        if (this.lastState != null) {
            pCompound.put("inBlockState", NbtUtils.writeBlockState(this.lastState));
        }
        pCompound.putBoolean("inGround", this.inGround);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // Tag type 10 is the NBT compound type, so a missing or mistyped entry leaves lastState
        // untouched.
        if (pCompound.contains("inBlockState", 10)) {
            this.lastState = NbtUtils.readBlockState(this.level().holderLookup(Registries.BLOCK), pCompound.getCompound("inBlockState")); }
        this.inGround = pCompound.getBoolean("inGround");
    }
}
