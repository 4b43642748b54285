// Stands in for the game's EquipmentSlot: two hand slots and four armor slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public boolean m_254934_() { return this != MAINHAND && this != OFFHAND; }
}
