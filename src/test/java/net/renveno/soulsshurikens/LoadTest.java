/*
 * Checks when the mod's content comes into being. Loading the @Mod class only runs its
 * constructor, so a registry object's get still throws. One posted RegisterEvent then fills all
 * three registers.
 */
package net.renveno.soulsshurikens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;
import net.renveno.soulsshurikens.entity.ModEntities;
import net.renveno.soulsshurikens.items.ModCreativeModeTabs;
import net.renveno.soulsshurikens.items.ModItems;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void itemsEntityAndTabExistOnlyOnceTheRegistrationEventIsPosted() throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLModContainer.load(SoulsShurikens.class, context);
        assertThrows(NullPointerException.class, ModItems.WOODEN_SHURIKEN::get);

        context.getModEventBus().post(new RegisterEvent());
        // distinct() makes 20 mean twenty different item objects rather than entries that share
        // one.
        assertEquals(20, ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).distinct().count());
        assertEquals(0.5F, ModEntities.SHURIKEN_PROJECTILE.get().getHeight());
        assertNotNull(ModCreativeModeTabs.SOULS_SHURIKENS_TAB.get());
    }
}
