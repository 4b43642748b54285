// Stands in for the game's ArmorTrim: a material and a pattern on an armor piece.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public record ArmorTrim(Holder<TrimMaterial> m_266210_, Holder<TrimPattern> m_266429_) {
    public static Optional<ArmorTrim> m_266285_(RegistryAccess registryAccess, ItemStack stack) {
        return Optional.ofNullable(stack.trim);
    }
}
