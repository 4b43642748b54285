// Stands in for the game's Attributes: the attributes the mod names, registered under their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20);
    public static final Attribute f_22278_ = register("generic.knockback_resistance", 0);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = register("generic.attack_damage", 2);
    public static final Attribute f_22283_ = register("generic.attack_speed", 4);
    public static final Attribute f_22284_ = register("generic.armor", 0);
    public static final Attribute f_22285_ = register("generic.armor_toughness", 0);
    public static final Attribute f_22286_ = register("generic.luck", 0);

    /** Loading this class registers the attributes, as the game's bootstrap does. */
    public static void bootstrap() {}

    private static Attribute register(String id, double defaultValue) {
        Attribute attribute = new Attribute("attribute.name." + id, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
        return attribute;
    }
}
