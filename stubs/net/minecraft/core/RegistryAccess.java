// Stands in for the game's RegistryAccess: a level's registries, read by nothing here.
package net.minecraft.core;

public class RegistryAccess {
}
