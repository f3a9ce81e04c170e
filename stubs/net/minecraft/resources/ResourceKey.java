// Stands in for Minecraft's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.*;

/**
 * One string here, where the real key holds a registry name and location.
 */
public record ResourceKey<T>(String location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) { return new ResourceKey<>("minecraft:" + name); }
}
