/*
 * Registers one creative inventory tab under the soulsshurikens namespace that lists the mod's
 * items and shows the shuriken frame as its icon. The deferred register builds the tab lazily, so
 * the item lookups inside it run only after the items exist. register must be given the mod event
 * bus, or the tab is never added.
 */
package net.renveno.soulsshurikens.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "soulsshurikens");

    /**
     * The icon and contents read ModItems through suppliers rather than directly, because a
     * RegistryObject has no value until item registration has run. The title text comes from the
     * language entry for the given translation key.
     */
    public static final RegistryObject<CreativeModeTab> SOULS_SHURIKENS_TAB = CREATIVE_MODE_TABS.register("souls_shurikens_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.SHURIKEN_FRAME.get()))
                    .title(Component.translatable("creativetab.souls_shurikens_tab"))
                    .displayItems((pParameters, pOutput) -> {
                        // Entries appear in the tab in exactly this order, which differs from the
                        // registration order in ModItems: TNT comes before lightning, and ender
                        // follows lightning. An item added to ModItems but not accepted here will
                        // not show in this tab.
                        pOutput.accept(ModItems.SHURIKEN_FRAME.get());
                        pOutput.accept(ModItems.WOODEN_SHURIKEN.get());
                        pOutput.accept(ModItems.COBBLESTONE_SHURIKEN.get());
                        pOutput.accept(ModItems.IRON_SHURIKEN.get());
                        pOutput.accept(ModItems.GOLDEN_SHURIKEN.get());
                        pOutput.accept(ModItems.DIAMOND_SHURIKEN.get());
                        pOutput.accept(ModItems.EMERALD_SHURIKEN.get());
                        pOutput.accept(ModItems.NETHERITE_SHURIKEN.get());
                        pOutput.accept(ModItems.TNT_SHURIKEN.get());
                        pOutput.accept(ModItems.LIGHTNING_SHURIKEN.get());
                        pOutput.accept(ModItems.ENDER_SHURIKEN.get());
                        pOutput.accept(ModItems.LAVA_SHURIKEN.get());
                        pOutput.accept(ModItems.WATER_SHURIKEN.get());
                        pOutput.accept(ModItems.ICE_SHURIKEN.get());
                        pOutput.accept(ModItems.COBWEB_SHURIKEN.get());
                        pOutput.accept(ModItems.ANVIL_SHURIKEN.get());
                        pOutput.accept(ModItems.GOD_SHURIKEN.get());
                        pOutput.accept(ModItems.POISON_SHURIKEN.get());
                        pOutput.accept(ModItems.SPECTRAL_SHURIKEN.get());
                        pOutput.accept(ModItems.SLOWNESS_SHURIKEN.get());
                    })
                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
