// Stands in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class NbtUtils {
    /**
     * Keeps only Name; Minecraft's also saves the state's properties.
     */
    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.putString("Name", state.getBlock().getName());
        return tag;
    }

    public static BlockState readBlockState(HolderGetter<Block> blocks, CompoundTag tag) {
        return blocks.get(tag.getString("Name")).map(block -> block.value().defaultBlockState())
                .orElse(Blocks.AIR.defaultBlockState());
    }
}
