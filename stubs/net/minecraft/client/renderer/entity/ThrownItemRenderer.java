// Stands in for Minecraft's ThrownItemRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    /**
     * Draws nothing; Minecraft's renders the entity's item.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }
}
