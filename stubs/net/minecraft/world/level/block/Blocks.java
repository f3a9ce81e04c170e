// Stands in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;

/**
 * Makes seven name-only blocks; its REGISTRY lookup has no match in real Blocks.
 */
public class Blocks {
    private static final Map<String, Block> BY_NAME = new HashMap<>();
    public static final HolderGetter<Block> REGISTRY = name -> Optional.ofNullable(BY_NAME.get(name)).map(Holder::direct);
    public static final Block AIR = register("air");
    public static final Block STONE = register("stone");
    public static final Block LAVA = register("lava");
    public static final Block WATER = register("water");
    public static final Block ICE = register("ice");
    public static final Block COBWEB = register("cobweb");
    public static final Block ANVIL = register("anvil");

    private static Block register(String name) {
        Block block = new Block("minecraft:" + name);
        BY_NAME.put(block.getName(), block);
        return block;
    }
}
