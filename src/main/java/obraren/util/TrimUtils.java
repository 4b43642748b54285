package obraren.util;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;

public class TrimUtils {

    /**
     * Empty for an empty stack; otherwise ArmorTrim reads it via the registries of the player's
     * level.
     */
    public static Optional<ArmorTrim> getTrim(Player player, ItemStack stack) {
        if (stack.m_41619_()) return Optional.empty();
        return ArmorTrim.m_266285_(player.m_9236_().m_9598_(), stack);
    }

}
