// Stands in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
    protected final StatsCounter stats = new StatsCounter();
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /**
     * Any player counts stats here; in Minecraft only the server player keeps them.
     */
    public void awardStat(Stat<?> stat) { stats.increment(stat, 1); }
}
