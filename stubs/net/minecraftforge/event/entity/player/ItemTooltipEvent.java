// Stands in for Forge's ItemTooltipEvent: a stack's tooltip being built on the client.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final List<Component> toolTip;
    private final Player player;

    /**
     * Unlike Forge's constructor, this one takes no tooltip flag.
     */
    public ItemTooltipEvent(ItemStack stack, List<Component> toolTip, Player player) {
        this.stack = stack;
        this.toolTip = toolTip;
        this.player = player;
    }

    public Player getEntity() { return player; }

    public ItemStack getItemStack() { return stack; }

    public List<Component> getToolTip() { return toolTip; }
}
