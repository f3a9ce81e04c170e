/*
 * Connects the mod to the host's lifecycle: the constructor attaches the item, entity and
 * creative-tab registers to the mod event bus, which fills them once a RegisterEvent is posted.
 * Two nested subscribers then act on later events. Common setup gives each registered item that is
 * a ShurikenProjectileItem the dispenser's projectile behaviour, and client setup pairs the
 * shuriken entity type with ThrownItemRenderer. Both handlers call get on registry objects, so the
 * registration event must come first, as the example host and the tests post it.
 */
package net.renveno.soulsshurikens;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;
import net.renveno.soulsshurikens.entity.ModEntities;
import net.renveno.soulsshurikens.items.ModCreativeModeTabs;
import net.renveno.soulsshurikens.items.ModItems;
import net.renveno.soulsshurikens.items.custom.ShurikenProjectileItem;

@Mod(SoulsShurikens.MOD_ID)
public class SoulsShurikens {
    public static final String MOD_ID = "soulsshurikens";

    public SoulsShurikens(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        /**
         * The host gives dispenser behaviour only to its own projectile items, so each shuriken is
         * registered here.
         */
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // enqueueWork hands this to Forge's main-thread queue, because common setup handlers
            // can run in parallel with other mods' handlers.
            event.enqueueWork(() -> ModItems.ITEMS.getEntries().stream().map(RegistryObject::get)
                    .filter(item -> item instanceof ShurikenProjectileItem)
                    .forEach(DispenserBlock::registerProjectileBehavior));
        }
    }

    /**
     * value = Dist.CLIENT keeps this subscriber, and the renderer classes it names, from loading
     * on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.register(ModEntities.SHURIKEN_PROJECTILE.get(), ThrownItemRenderer::new);
        }
    }
}
