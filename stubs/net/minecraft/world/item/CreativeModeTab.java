// Stands in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;

public class CreativeModeTab {
    private Supplier<ItemStack> icon;
    private Component title;
    private DisplayItemsGenerator displayItems;

    public static Builder builder() { return new Builder(); }

    /**
     * Runs the supplier on every call; Minecraft's tab runs it once and keeps the stack.
     */
    public ItemStack getIconItem() { return icon.get(); }
    public Component getDisplayName() { return title; }

    /** The items the display generator gives, in its order. */
    public List<ItemStack> getDisplayItems() {
        // Built anew on each call; Minecraft fills this list when the tab builds its contents and
        // returns the stored list.
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() { }

    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder icon(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder title(Component title) { tab.title = title; return this; }
        public Builder displayItems(DisplayItemsGenerator displayItems) { tab.displayItems = displayItems; return this; }
        public CreativeModeTab build() { return tab; }
    }
}
