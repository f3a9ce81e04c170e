// Stands in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) { this.name = name; }

    /**
     * A plain id string here; Minecraft's getName returns a translatable component.
     */
    public String getName() { return name; }
    public BlockState defaultBlockState() { return defaultState; }
}
