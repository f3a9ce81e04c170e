/*
 * Loads the mod once, then gives every test a new instance and, with it, a new level holding a
 * stone wall, a thrower facing +x and a list that the level's addParticle fills. The helpers put a
 * stack of 16 in the thrower's main hand, call the item's use and take the newest entity as the
 * thrown shuriken. Tests tick that shuriken, sometimes after forcing its public chance or effect
 * fields, and assert on blocks, entities, health, effects, inventory, saved tags and the client
 * renderer.
 */
package net.renveno.soulsshurikens;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.renveno.soulsshurikens.items.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.renveno.soulsshurikens.entity.ModEntities;
import net.renveno.soulsshurikens.entity.custom.ShurikenProjectileEntity;
import net.renveno.soulsshurikens.items.*;
import org.junit.jupiter.api.*;

/** The thrower at (0.5, 64, 0.5) looks along +x: a throw hits a player at x 1.5, or else the wall at x 2, in its first tick. */
class ShurikenTest {
    /**
     * By default JUnit makes a new test instance for each method, so each test starts with an
     * empty list and a fresh level.
     */
    private final List<ParticleOptions> particles = new ArrayList<>();
    private final Level level = new Level(false) {
        @Override
        public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
            particles.add(particle);
        }
    };
    /**
     * This field must stay below level, because player adds to that level. Being created first,
     * the thrower is entity 0 in every test.
     */
    private final ServerPlayer thrower = player(0.5);

    /**
     * Static and run once for the class, because ModItems and ModEntities keep their registry
     * objects in static fields that stay filled for every later test.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLModContainer.load(SoulsShurikens.class, context);
        context.getModEventBus().post(new RegisterEvent());
        context.getModEventBus().post(new FMLCommonSetupEvent());
        context.getModEventBus().post(new FMLClientSetupEvent());
    }

    @BeforeEach
    void buildWall() {
        for (int y = 60; y <= 70; y++) {
            for (int z = -3; z <= 3; z++) {
                level.setBlock(new BlockPos(2, y, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        thrower.setYRot(-90.0F);
    }

    private ServerPlayer player(double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, 64.0, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    private InteractionResultHolder<ItemStack> use(RegistryObject<Item> item) {
        thrower.setItemInHand(MAIN_HAND, new ItemStack(item.get(), 16));
        return item.get().use(level, thrower, MAIN_HAND);
    }

    private ShurikenProjectileEntity lastShuriken() {
        List<Entity> entities = level.getAllEntities();
        return (ShurikenProjectileEntity) entities.get(entities.size() - 1);
    }

    private ShurikenProjectileEntity thrown(RegistryObject<Item> item) {
        use(item);
        return lastShuriken();
    }

    @Test
    void tabShowsTheTwentyItemsUnderTheFrameIconWithANamedTitle() throws Exception {
        CreativeModeTab tab = ModCreativeModeTabs.SOULS_SHURIKENS_TAB.get();
        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(20, shown.size());
        // Twenty are shown and all twenty registered items are among them, so each item appears
        // exactly once.
        assertTrue(shown.containsAll(ITEMS.getEntries().stream().map(RegistryObject::get).toList()));
        assertSame(SHURIKEN_FRAME.get(), shown.get(0));
        assertSame(SHURIKEN_FRAME.get(), tab.getIconItem().getItem());

        // Component here reads as its translation key, so this check passes only when en_us.json
        // holds that key in quotes. A missing file makes getResourceAsStream return null, and the
        // read then throws NullPointerException.
        String lang = new String(getClass().getResourceAsStream("/assets/soulsshurikens/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("\"" + tab.getDisplayName().getString() + "\""));
    }

    @Test
    void throwMakesAShurikenOwnedByTheThrowerWithTheItemsStats() {
        InteractionResultHolder<ItemStack> result = use(TNT_SHURIKEN);
        ShurikenProjectileEntity shuriken = lastShuriken();

        // Level(false) is the server side, where a successful use is expected as CONSUME and the
        // 16 given drop to 15.
        assertEquals(InteractionResult.CONSUME, result.getResult());
        assertEquals(15, result.getObject().getCount());
        assertEquals(1, thrower.getStats().getValue(Stats.ITEM_USED.get(TNT_SHURIKEN.get())));
        assertSame(thrower, shuriken.getOwner());
        assertEquals(2.5, shuriken.getDeltaMovement().x, 1.0E-6);
        assertSame(TNT_SHURIKEN.get(), shuriken.getItem().getItem());
        assertTrue(shuriken.explodeEffect);
        assertEquals(4, shuriken.explosionSize);
    }

    @Test
    void useMakesNoShurikenOnAClientAndTakesNoneInCreativeOrWithInfinity() {
        Level client = new Level(true);
        ServerPlayer player = new ServerPlayer(client);
        player.setItemInHand(MAIN_HAND, new ItemStack(IRON_SHURIKEN.get(), 16));
        assertEquals(InteractionResult.SUCCESS, IRON_SHURIKEN.get().use(client, player, MAIN_HAND).getResult());
        assertTrue(client.getAllEntities().isEmpty());

        // The god shuriken keeps 16 while the thrower is still in survival. instabuild, the
        // creative flag, is set only afterwards, for the iron throw.
        assertEquals(16, use(GOD_SHURIKEN).getObject().getCount());
        thrower.getAbilities().instabuild = true;
        assertEquals(16, use(IRON_SHURIKEN).getObject().getCount());
    }

    @Test
    void shurikenSticksWithoutRollingAgainAndFallsOnceItsBlockIsGone() {
        ShurikenProjectileEntity shuriken = thrown(GOD_SHURIKEN);
        // Two ticks but only one bolt: the hit in the flight tick strikes, and the following tick,
        // with the shuriken stuck, must not strike again.
        shuriken.lightningEffect = true;
        shuriken.tick();
        shuriken.tick();
        assertEquals(1, level.getAllEntities().stream().filter(LightningBolt.class::isInstance).count());
        shuriken.breakChance = 1.0F;

        // With the block at (2, 65, 0) gone the shuriken should fall. Ten ticks later there must
        // be two bolts in all, and breakChance 1 must still not have removed it.
        level.setBlock(new BlockPos(2, 65, 0), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 64, 0), Blocks.STONE.defaultBlockState(), 3);
        for (int tick = 0; tick < 10; tick++) {
            shuriken.tick();
        }
        assertEquals(2, level.getAllEntities().stream().filter(LightningBolt.class::isInstance).count());
        assertFalse(shuriken.isRemoved());
    }

    @Test
    void explosionClearsTheBlocksWithinItsSizeOfTheShuriken() {
        // The struck block (2, 65, 0) must be cleared. (2, 60, 0), five below it, lies beyond the
        // size of 4 and stays stone.
        thrown(TNT_SHURIKEN).tick();
        assertTrue(level.getBlockState(new BlockPos(2, 65, 0)).isAir());
        assertSame(Blocks.STONE, level.getBlockState(new BlockPos(2, 60, 0)).getBlock());
    }

    @Test
    void enderShurikenTakesItsThrowerToTheHitPointOnlyWhileConnected() {
        thrown(ENDER_SHURIKEN).tick();
        // The thrower moves from x 0.5 to 2.0, the face of the wall that was hit.
        assertEquals(2.0, thrower.getX(), 1.0E-6);

        // Reset first, so that staying at 0.5 after the second throw shows there was no teleport,
        // not a leftover from the first one.
        thrower.setPos(0.5, 64.0, 0.5);
        thrower.connection.disconnect();
        thrown(ENDER_SHURIKEN).tick();
        assertEquals(0.5, thrower.getX());
    }

    @Test
    void smallShapesStandOneAboveTheShurikenAndAnvilsFifteen() {
        // Per the test's name the shuriken sits at y 65, which puts 66 one above it and 80 fifteen
        // above. The two checked crosses span y 79 to 81 and 65 to 67, so they do not overlap.
        thrown(ANVIL_SHURIKEN).tick();
        thrown(LAVA_SHURIKEN).tick();
        for (BlockPos centre : List.of(new BlockPos(0, 80, 0), new BlockPos(0, 66, 0))) {
            Block block = centre.getY() == 80 ? Blocks.ANVIL : Blocks.LAVA;
            for (BlockPos pos : List.of(centre, centre.above(), centre.below(), centre.north(), centre.south(), centre.east(), centre.west())) {
                assertSame(block, level.getBlockState(pos).getBlock(), pos.toString());
            }
        }
    }

    @Test
    void iceCrossIsCentredOnTheStruckEntity() {
        // The player at x 1.5 is hit before the wall. The checked ice lies around (1, 65, 0), in
        // that player's block column x 1 rather than at the wall's x 2: two blocks away along each
        // axis, plus (2, 66, 0), (1, 64, 1) and (2, 65, 1).
        player(1.5);
        thrown(ICE_SHURIKEN).tick();
        for (BlockPos pos : List.of(new BlockPos(1, 63, 0), new BlockPos(1, 67, 0), new BlockPos(-1, 65, 0), new BlockPos(3, 65, 0),
                new BlockPos(1, 65, -2), new BlockPos(1, 65, 2), new BlockPos(2, 66, 0), new BlockPos(1, 64, 1), new BlockPos(2, 65, 1))) {
            assertSame(Blocks.ICE, level.getBlockState(pos).getBlock(), pos.toString());
        }
    }

    @Test
    void struckEntityTakesTheDamageAndEveryLivingEntityInItsBoxIsPoisoned() {
        // Target and bystander share one spot, and only the target, added first, is expected to be
        // struck. Its health goes from 20 to 15, a hit of 5 credited to the thrower, while the
        // bystander keeps 20. Both get 300 ticks of poison. The player at x -3.5, four blocks
        // behind the thrower, gets none.
        ServerPlayer target = player(1.5);
        ServerPlayer bystander = player(1.5);
        ServerPlayer farAway = player(-3.5);
        ShurikenProjectileEntity shuriken = thrown(POISON_SHURIKEN);
        shuriken.tick();

        assertEquals(15.0F, target.getHealth());
        assertSame(thrower, target.getLastDamageSource().getEntity());
        assertEquals(20.0F, bystander.getHealth());
        assertEquals(0.5, shuriken.getX());
        assertEquals(300, target.getEffect(MobEffects.POISON).getDuration());
        assertEquals(300, bystander.getEffect(MobEffects.POISON).getDuration());
        assertFalse(farAway.hasEffect(MobEffects.POISON));
    }

    @Test
    void landedShurikenGoesBackOnTouchExceptToCreativePlayersOrWithInfinity() {
        ShurikenProjectileEntity wooden = thrown(WOODEN_SHURIKEN);
        wooden.breakChance = 0.0F;
        // This first touch comes while the shuriken is still in flight, so it must leave the
        // shuriken alone; the tick that follows lands it. With 36 empty stacks added, the
        // inventory is expected to refuse the shuriken. Once the inventory is cleared, the touch
        // removes it and the wooden item appears at index 0.
        wooden.playerTouch(thrower);
        assertFalse(wooden.isRemoved());
        wooden.tick();
        thrower.getInventory().items.addAll(Collections.nCopies(36, ItemStack.EMPTY));
        wooden.playerTouch(thrower);
        assertFalse(wooden.isRemoved());
        thrower.getInventory().items.clear();
        wooden.playerTouch(thrower);
        assertTrue(wooden.isRemoved());
        assertSame(WOODEN_SHURIKEN.get(), thrower.getInventory().items.get(0).getItem());

        ShurikenProjectileEntity god = thrown(GOD_SHURIKEN);
        god.tick();
        god.playerTouch(thrower);
        // instabuild is set only after the god shuriken's touch, so creative mode is not why the
        // god shuriken goes unreturned. Both shurikens are removed, yet the list still holds only
        // the wooden item, so neither went back.
        thrower.getAbilities().instabuild = true;
        ShurikenProjectileEntity creative = thrown(IRON_SHURIKEN);
        creative.breakChance = 0.0F;
        creative.tick();
        creative.playerTouch(thrower);
        assertTrue(god.isRemoved());
        assertTrue(creative.isRemoved());
        assertEquals(1, thrower.getInventory().items.size());
    }

    @Test
    void dispenserFiresTheDispensedShurikenAlongItsFacing() {
        ItemStack stack = new ItemStack(TNT_SHURIKEN.get(), 16);
        // This works only because the common setup in loadMod registered the dispenser behaviour.
        // The x of 1.2 is the block centre 0.5 plus 0.7 along EAST, and 1.1 is the launch speed,
        // as in Minecraft's dispenser projectile behaviour. The stack passed in loses one.
        assertTrue(DispenserBlock.dispenseFrom(level, new BlockPos(0, 75, 0), Direction.EAST, stack));
        ShurikenProjectileEntity shuriken = lastShuriken();

        assertSame(TNT_SHURIKEN.get(), shuriken.getItem().getItem());
        assertEquals(1.2, shuriken.getX(), 1.0E-6);
        assertEquals(1.1, shuriken.getDeltaMovement().x, 1.0E-6);
        assertEquals(15, stack.getCount());
    }

    @Test
    void landedShurikenKeepsItsGroundAndBlockThroughSaveAndLoad() {
        ShurikenProjectileEntity shuriken = thrown(GOD_SHURIKEN);
        shuriken.tick();
        CompoundTag saved = new CompoundTag();
        shuriken.addAdditionalSaveData(saved);
        // Saving the loaded copy again checks the round trip through the loaded entity itself. It
        // must still be in the ground and name the stone it stuck in.
        ShurikenProjectileEntity loaded = ModEntities.SHURIKEN_PROJECTILE.get().create(level);
        loaded.readAdditionalSaveData(saved);
        CompoundTag savedAgain = new CompoundTag();
        loaded.addAdditionalSaveData(savedAgain);

        assertTrue(savedAgain.getBoolean("inGround"));
        assertEquals("minecraft:stone", savedAgain.getCompound("inBlockState").getString("Name"));
    }

    @Test
    void breakingShowsEightParticlesOfTheShurikensItemAndTheClientHasARenderer() {
        ShurikenProjectileEntity shuriken = thrown(IRON_SHURIKEN);
        // Any roll breaks it on the first tick's hit. The level override catches the eight
        // particles, and the renderer map exists because loadMod posted client setup.
        shuriken.breakChance = 1.0F;
        shuriken.tick();

        assertTrue(shuriken.isRemoved());
        assertEquals(8, particles.size());
        for (ParticleOptions particle : particles) {
            assertSame(IRON_SHURIKEN.get(), ((ItemParticleOption) particle).getItem().getItem());
        }
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context())
                .get(ModEntities.SHURIKEN_PROJECTILE.get()));
    }
}
