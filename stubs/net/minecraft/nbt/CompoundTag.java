// Stands in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, CompoundTag value) { tags.put(key, value); }
    /**
     * Keeps a Boolean rather than Minecraft's byte tag, and getBoolean reads only that Boolean.
     */
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }

    public boolean getBoolean(String key) { return Boolean.TRUE.equals(tags.get(key)); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /** Type 10 is a compound. */
    public boolean contains(String key, int type) { return type == 10 ? tags.get(key) instanceof CompoundTag : tags.containsKey(key); }
}
