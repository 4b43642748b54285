// Stands in for the game's TrimPattern: only its asset id, such as minecraft:coast.
package net.minecraft.world.item.armortrim;

import net.minecraft.resources.ResourceLocation;

public record TrimPattern(ResourceLocation f_266052_) {
}
