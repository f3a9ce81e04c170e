// Stands in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = Builder.of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F).build("lightning_bolt");
    /** The host makes players itself, so create gives none. */
    public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> null, MobCategory.MISC).build("player");

    private final Builder<T> builder;
    private final String id;

    private EntityType(Builder<T> builder, String id) {
        this.builder = builder;
        this.id = id;
    }

    /**
     * No feature-flag check here, unlike Minecraft, whose create returns null when the type is not
     * enabled for the level.
     */
    public T create(Level level) { return builder.factory.create(this, level); }
    public float getWidth() { return builder.width; }
    public float getHeight() { return builder.height; }

    @Override
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped in this stub, while Minecraft's built type keeps it.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> build(String id) { return new EntityType<>(this, id); }
    }
}
