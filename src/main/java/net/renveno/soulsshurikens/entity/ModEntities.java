/*
 * Registers the shuriken projectile entity type through a Forge deferred register under the
 * "soulsshurikens" namespace. The type is only created once register has been called with an event
 * bus and the entity registry is built.
 */
package net.renveno.soulsshurikens.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.renveno.soulsshurikens.entity.custom.ShurikenProjectileEntity;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "soulsshurikens");

    /**
     * Built lazily by the supplier. The 0.5 by 0.5 box sets how closely the projectile must pass
     * something to hit it.
     */
    public static final RegistryObject<EntityType<ShurikenProjectileEntity>> SHURIKEN_PROJECTILE =
            ENTITY_TYPES.register("shuriken_projectile", () ->  EntityType.Builder.<ShurikenProjectileEntity>of(ShurikenProjectileEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).build("shuriken_projectile"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }


}
