// Stands in for the game's ResourceManager: the enabled data packs' files.
package net.minecraft.server.packs.resources;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** Every resource at data/<namespace>/<path>, lowest priority pack first. */
    List<Resource> m_213829_(ResourceLocation location);
}
