// Plays the host's part: loads the mod through its @Mod class, posts its events, and throws the named shurikens.
package example;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import net.renveno.soulsshurikens.SoulsShurikens;
import net.renveno.soulsshurikens.items.ModItems;

public class ExampleHost {
    /**
     * For each argument a fresh level gets its own wall and two players, so throws never see one
     * another's blocks or entities. The events go out in the order the mod's handlers need:
     * registry objects are filled only by RegisterEvent, and both setup handlers call get on them.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        FMLModContainer.load(SoulsShurikens.class, context);
        context.getModEventBus().post(new RegisterEvent());
        context.getModEventBus().post(new FMLCommonSetupEvent());
        context.getModEventBus().post(new FMLClientSetupEvent());
        for (String name : args) {
            // Only the path of each registered id is compared, so names are given without a
            // namespace. An unknown name throws IllegalArgumentException and ends the run, so
            // later names are never thrown.
            Item item = ModItems.ITEMS.getEntries().stream().filter(entry -> entry.getId().getPath().equals(name))
                    .map(RegistryObject::get).findFirst().orElseThrow(() -> new IllegalArgumentException("no item " + name));
            // The thrower stands at x 0.5 looking along +x, the target at x 7, before a wall at x 8.
            Level level = new Level(false);
            // The wall spans y 60 to 70 and z -3 to 3, which is 77 stone blocks across both
            // players' column at y 64, z 0.5.
            for (int y = 60; y <= 70; y++) {
                for (int z = -3; z <= 3; z++) {
                    level.setBlock(new BlockPos(8, y, z), Blocks.STONE.defaultBlockState(), 3);
                }
            }
            ServerPlayer thrower = addPlayer(level, 0.5);
            ServerPlayer target = addPlayer(level, 7.0);
            thrower.setYRot(-90.0F);
            ItemStack stack = new ItemStack(item, item.getDefaultMaxStackSize());
            thrower.setItemInHand(InteractionHand.MAIN_HAND, stack);
            Map<String, Integer> blocksBefore = countBlocks(level);

            item.use(level, thrower, InteractionHand.MAIN_HAND);
            // Index 2 assumes that the two players, added first, hold indices 0 and 1, and that
            // use added the shuriken right after them.
            Entity shuriken = level.getAllEntities().get(2);
            // The loop runs at most 40 ticks and stops as soon as the shuriken is removed, has
            // gravity switched off, or the target has any last damage source.
            for (int tick = 0; tick < 40 && !shuriken.isRemoved() && !shuriken.isNoGravity() && target.getLastDamageSource() == null; tick++) {
                shuriken.tick();
            }
            System.out.printf("%s: %s%s%n  blocks %s -> %s%n  entities %s%n  target: health %s, effects %s%n  thrower: at %s, holding %d%n",
                    name, target.getLastDamageSource() != null ? "hit the target" : "hit no one", shuriken.isRemoved() ? " and broke" : "",
                    blocksBefore, countBlocks(level), level.getAllEntities().stream().map(Entity::getType).toList(), target.getHealth(),
                    target.getActiveEffects().stream().map(effect -> effect.getEffect().value().getDescriptionId() + " " + effect.getDuration()).toList(),
                    thrower.position(), stack.getCount());
        }
    }

    private static ServerPlayer addPlayer(Level level, double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, 64.0, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * The box runs x -4 to 12, y 56 to 86 and z -6 to 6, which is 6851 positions around the wall
     * and both players. TreeMap sorts the names so the before and after maps print in the same
     * order. With only the wall placed, the result is {minecraft:stone=77}.
     */
    private static Map<String, Integer> countBlocks(Level level) {
        Map<String, Integer> counts = new TreeMap<>();
        for (int x = -4; x <= 12; x++) {
            for (int y = 56; y <= 86; y++) {
                for (int z = -6; z <= 6; z++) {
                    counts.merge(level.getBlockState(new BlockPos(x, y, z)).getBlock().getName(), 1, Integer::sum);
                }
            }
        }
        counts.remove("minecraft:air");
        return counts;
    }
}
