// Stands in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage is taken as given, with no armour, invulnerability or death, and true always
        // comes back; Minecraft's hurt can refuse damage and return false.
        health = Math.max(0.0F, health - amount);
        lastDamageSource = source;
        return true;
    }

    public float getHealth() { return health; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    public boolean addEffect(MobEffectInstance effect) {
        // A new instance just replaces one of the same effect; Minecraft merges them and can
        // refuse the effect.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    /** Nothing sleeps in this stand-in. */
    public boolean isSleeping() { return false; }
}
