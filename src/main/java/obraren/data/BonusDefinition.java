/*
 * One attribute bonus: its amount and how it applies.
 */
package obraren.data;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class BonusDefinition {
    public double amount;
    public AttributeModifier.Operation operation;
}
