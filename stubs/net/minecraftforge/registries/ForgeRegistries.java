// Stands in for Forge's ForgeRegistries: the attribute registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ForgeRegistries {
    public static final Registry<Attribute> ATTRIBUTES = new Registry<>();

    static { Attributes.bootstrap(); }

    public static class Registry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        public void register(ResourceLocation id, V value) { entries.put(id, value); }

        public V getValue(ResourceLocation id) { return entries.get(id); }

        public Collection<V> getValues() { return entries.values(); }

        /**
         * Returns the live map keyed by ResourceLocation. Forge's getEntries gives a set of
         * entries keyed by ResourceKey.
         */
        public Map<ResourceLocation, V> getEntries() { return entries; }
    }
}
