// Stands in for the game's LivingEntity: attributes, equipment slots and health.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class LivingEntity {
    private final Level level = new Level();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    private float health;

    public LivingEntity() {
        // The entity gets every registered attribute. The game instead builds the entity's
        // attributes from its type's attribute supplier.
        for (Attribute attribute : ForgeRegistries.ATTRIBUTES.getValues()) attributes.put(attribute, new AttributeInstance(attribute));
        health = m_21233_();
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }

    public Level m_9236_() { return level; }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).value(); }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
}
