// Stands in for Minecraft's HolderGetter.
package net.minecraft.core;

import java.util.*;

public interface HolderGetter<T> {
    Optional<Holder<T>> get(String name);
}
