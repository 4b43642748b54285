// Stands in for the game's Level: only its registries.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public class Level {
    private final RegistryAccess registryAccess = new RegistryAccess();

    public RegistryAccess m_9598_() { return registryAccess; }
}
