/*
 * Holds three tables that map a material or pattern id to attribute bonuses. They are filled from
 * JSON data files on each reload and read through the getters by the tooltip and equipment
 * handlers. load empties all three before refilling them, so entries removed from the data
 * disappear. loadFile parses every copy of a file that the resource manager returns.
 */
package obraren.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

import obraren.data.BonusDefinition;

public class TrimBonusManager {
    /**
     * Each value is a fresh HashMap built by loadFile and stored whole under its id.
     */
    public static final Map<ResourceLocation, Map<Attribute, BonusDefinition>> MATERIALS = new ConcurrentHashMap<>();
    public static final Map<ResourceLocation, Map<Attribute, BonusDefinition>> PATTERNS = new ConcurrentHashMap<>();
    public static final Map<ResourceLocation, Map<Attribute, BonusDefinition>> SETS = new ConcurrentHashMap<>();

    public static void load(ResourceManager manager) {
        // Clearing first means a reload never keeps ids missing from the new data.
        MATERIALS.clear(); PATTERNS.clear(); SETS.clear();
        loadFile(manager, "materials.json", MATERIALS);
        loadFile(manager, "patterns.json", PATTERNS);
        loadFile(manager, "sets.json", SETS);
    }

    private static void loadFile(ResourceManager manager, String file, Map<ResourceLocation, Map<Attribute, BonusDefinition>> target) {
        try {
            ResourceLocation location = new ResourceLocation("obraren", "trim_bonuses/" + file);
            // Each returned resource is parsed in turn. A later resource with the same key
            // replaces the earlier attribute map whole instead of merging with it.
            for (Resource resource : manager.m_213829_(location)) {
                JsonObject json;
                try (InputStreamReader reader = new InputStreamReader(resource.m_215507_())) {
                    // Expected shape: an object keyed by material or pattern id, each holding an
                    // object keyed by attribute id, each holding "amount" and "operation".
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                for (String key : json.keySet()) {
                    ResourceLocation id = new ResourceLocation(key);
                    Map<Attribute, BonusDefinition> map = new HashMap<>();
                    JsonObject attrObj = json.getAsJsonObject(key);
                    for (String attrKey : attrObj.keySet()) {
                        Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attrKey));
                        // An unknown attribute id is skipped on its own; the other attributes of
                        // the same entry still load.
                        if (attr == null) continue;
                        JsonObject data = attrObj.getAsJsonObject(attrKey);
                        BonusDefinition def = new BonusDefinition();
                        def.amount = data.get("amount").getAsDouble();
                        String op = data.get("operation").getAsString();
                        def.operation = switch (op) {
                            case "addition" -> AttributeModifier.Operation.ADDITION;
                            case "multiply_base" -> AttributeModifier.Operation.MULTIPLY_BASE;
                            // Any other operation string, including a misspelling, becomes
                            // MULTIPLY_TOTAL.
                            default -> AttributeModifier.Operation.MULTIPLY_TOTAL;
                        };
                        map.put(attr, def);
                    }
                    target.put(id, map);
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * An unknown id yields an empty map, so callers can test isEmpty or iterate without null
     * checks.
     */
    public static Map<Attribute, BonusDefinition> getMaterial(ResourceLocation id) { return MATERIALS.getOrDefault(id, Map.of()); }
    public static Map<Attribute, BonusDefinition> getPattern(ResourceLocation id) { return PATTERNS.getOrDefault(id, Map.of()); }
    public static Map<Attribute, BonusDefinition> getSet(ResourceLocation id) { return SETS.getOrDefault(id, Map.of()); }
}
