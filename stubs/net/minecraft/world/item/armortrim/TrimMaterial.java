// Stands in for the game's TrimMaterial: only its asset name, such as "iron".
package net.minecraft.world.item.armortrim;

public record TrimMaterial(String f_265854_) {
}
