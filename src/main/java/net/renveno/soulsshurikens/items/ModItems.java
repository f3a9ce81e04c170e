/*
 * Declares every item of the mod in one deferred item register: a plain crafting frame, seven
 * material shurikens that differ only in damage and break chance, and effect shurikens that each
 * switch on one behaviour flag of ShurikenProjectileItem. Each entry is a supplier, so no item
 * object is built until register attaches the register to the mod event bus and the registry event
 * fires.
 */
package net.renveno.soulsshurikens.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.renveno.soulsshurikens.items.custom.ShurikenProjectileItem;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "soulsshurikens");

    public static final RegistryObject<Item> SHURIKEN_FRAME = ITEMS.register("shuriken_frame", () -> new Item(new Item.Properties()));
    /**
     * The material tiers use the short constructor, so every effect flag stays false and each
     * stacks to 16. Damage rises by 2 per tier, from 2 for wooden to 14 for netherite. Break
     * chance falls from 0.8 to 0.1, except golden, which keeps 0.8 with damage 8.
     */
    public static RegistryObject<Item> WOODEN_SHURIKEN = ITEMS.register("wooden_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 2, 0.8f, 16));
    public static RegistryObject<Item> COBBLESTONE_SHURIKEN = ITEMS.register("cobblestone_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 4, 0.7f, 16));
    public static RegistryObject<Item> IRON_SHURIKEN = ITEMS.register("iron_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 6, 0.6f, 16));
    public static RegistryObject<Item> GOLDEN_SHURIKEN = ITEMS.register("golden_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 8, 0.8f, 16));
    public static RegistryObject<Item> DIAMOND_SHURIKEN = ITEMS.register("diamond_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 10, 0.3f, 16));
    public static RegistryObject<Item> EMERALD_SHURIKEN = ITEMS.register("emerald_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 12, 0.2f, 16));
    public static RegistryObject<Item> NETHERITE_SHURIKEN = ITEMS.register("netherite_shuriken", () -> new ShurikenProjectileItem(new Item.Properties(), 14, 0.1f, 16));

    //EFFECT SHURIKEN
    public static RegistryObject<Item> LIGHTNING_SHURIKEN = ITEMS.register("lightning_shuriken",()
            -> new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, true, false, false, false, false, false, false, false, 16));

    /**
     * The long constructor takes its flags by position: explode, explosion size, lightning,
     * cobweb, anvil, lava, water, ice, teleport, infinity, then the stack size. Here only the
     * first flag is true, with an explosion size of 4 and damage 0. One swapped boolean silently
     * gives an item a different effect.
     */
    public static RegistryObject<Item> TNT_SHURIKEN = ITEMS.register("tnt_shuriken",()
            -> new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, true, 4, false, false, false, false, false, false, false, false, 16));

    public static RegistryObject<Item> LAVA_SHURIKEN = ITEMS.register("lava_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, false, false, false, true, false, false, false, false, 16));

    public static RegistryObject<Item> WATER_SHURIKEN = ITEMS.register("water_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, false, false, false, false, true, false, false, false, 16));

    public static RegistryObject<Item> ICE_SHURIKEN = ITEMS.register("ice_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, false, false, false, false, false, true, false, false, 16));

    public static RegistryObject<Item> COBWEB_SHURIKEN = ITEMS.register("cobweb_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, false, true, false, false, false, false, false, false, 16));

    public static RegistryObject<Item> ANVIL_SHURIKEN = ITEMS.register("anvil_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 0, 1.0f, false, 0, false, false, true, false, false, false, false, false, 16));

    //Custom Shurikens
    public static RegistryObject<Item> GOD_SHURIKEN = ITEMS.register("god_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 1000, 0f, false, 0, false, false, false,
                    false, false, false, false, true, 1));

    /**
     * The god shuriken above sets the infinity flag, so it is never used up when thrown, shows the
     * enchantment glint and stacks to 1, with damage 1000 and break chance 0. The ender shuriken
     * sets only the teleport flag, also with damage 1000 but with break chance 1.
     */
    public static RegistryObject<Item> ENDER_SHURIKEN = ITEMS.register("ender_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 1000, 1f, false, 0, false, false, false,
                    false, false, false, true, false, 16));

    /**
     * Poison, spectral and slowness use the six-argument constructor, whose three booleans are
     * poison, spectral and slowness in that order. It leaves the other effect flags and the
     * explosion size at their defaults of false and 0.
     */
    public static RegistryObject<Item> POISON_SHURIKEN = ITEMS.register("poison_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 5, 1.0f, true, false, false, 16));

    public static RegistryObject<Item> SPECTRAL_SHURIKEN = ITEMS.register("spectral_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 5, 1.0f, false, true, false, 16));

    public static RegistryObject<Item> SLOWNESS_SHURIKEN = ITEMS.register("slowness_shuriken", () ->
            new ShurikenProjectileItem(new Item.Properties(), 5, 1.0f, false, false, true, 16));

    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
