// Stands in for the game's ItemStack: empty, or an armor piece with an optional trim.
package net.minecraft.world.item;

import net.minecraft.world.item.armortrim.ArmorTrim;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    /** The trim, or null when the piece has none. */
    public final ArmorTrim trim;

    public ItemStack(ArmorTrim trim) { this.trim = trim; }

    public boolean m_41619_() { return this == EMPTY; }
}
