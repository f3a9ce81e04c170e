// Stands in for Forge's FMLModContainer: constructs a mod's @Mod class and subscribes its mod-bus classes, as Forge's scan does.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.fml.common.*;

public class FMLModContainer {
    /** This stand-in plays a client, so subscribers of every side join the bus. */
    public static void load(Class<?> modClass, FMLJavaModLoadingContext context) throws ReflectiveOperationException {
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                context.getModEventBus().register(nested);
            }
        }
    }
}
