// Stands in for Minecraft's Level: block states in a map (unset positions are air) and entities in a list.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Random random = new Random();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    public Random getRandom() { return random; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * Flags are ignored and a non-air state returns true even when unchanged; Minecraft returns
     * false when the state stays the same.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) {
            return blocks.remove(pos) != null;
        }
        blocks.put(pos, state);
        return true;
    }

    /**
     * Drops nothing, whatever dropBlock says, unlike Minecraft.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return blocks.remove(pos) != null; }

    /** Turns every block whose centre lies within radius of the point into air. */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // No blast resistance, rays, entity damage or drops, which Minecraft's explosion has.
        Vec3 centre = new Vec3(x, y, z);
        blocks.keySet().removeIf(pos -> Vec3.atCenterOf(pos).distanceTo(centre) <= radius);
    }

    public HolderGetter<Block> holderLookup(ResourceKey<Registry<Block>> registry) { return Blocks.REGISTRY; }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getAllEntities() { return entities.stream().filter(entity -> !entity.isRemoved()).toList(); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getAllEntities().stream().filter(entity -> type.isInstance(entity) && entity.getBoundingBox().intersects(box))
                .map(type::cast).toList();
    }

    /** Hands the event to the entity, as a client receiving it would. */
    public void broadcastEntityEvent(Entity entity, byte id) { entity.handleEntityEvent(id); }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public enum ExplosionInteraction {
        TNT
    }
}
