// Stands in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Adds the static SubscribeEvent methods of the class. */
    void register(Class<?> subscriber);

    void post(Event event);
}
