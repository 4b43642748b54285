/*
 * Keeps a player's trim bonuses in line with what they wear. On each armor-slot change, it removes
 * every modifier carrying one of its fixed ids. It then re-adds material and pattern bonuses for
 * each trimmed piece under that slot's ids, and adds the set bonus once if getFullSetPattern finds
 * one pattern on every slot. Rebuilding from scratch on every change means removed or swapped
 * pieces leave no bonus behind. Health is clamped last.
 */
package obraren.event;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import obraren.ObraRenMod;
import obraren.config.TrimBonusManager;
import obraren.data.BonusDefinition;
import obraren.util.TrimUtils;

@Mod.EventBusSubscriber(modid = ObraRenMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {

    // Fixed modifier ids per armor slot, so old bonuses can be found and removed again
    private static final Map<EquipmentSlot, UUID> MAT_UUIDS = Map.of(
        EquipmentSlot.HEAD, UUID.fromString("11111111-c4b5-4a69-8d7e-f6a5b4c3d2e1"),
        EquipmentSlot.CHEST, UUID.fromString("22222222-e5f6-4a5b-bcde-f1a2b3c4d5e6"),
        EquipmentSlot.LEGS, UUID.fromString("33333333-b2c3-4d5e-8f9a-b1c2d3e4f5a6"),
        EquipmentSlot.FEET, UUID.fromString("44444444-e1f2-4a3b-b4c5-d6e7f8a9b0c1")
    );

    /**
     * Keeping these ids apart from MAT_UUIDS lets a piece's material and pattern bonuses on the
     * same attribute coexist, for example +1 and +2 armor both applying.
     */
    private static final Map<EquipmentSlot, UUID> PAT_UUIDS = Map.of(
        EquipmentSlot.HEAD, UUID.fromString("55555555-c4b5-4a69-8d7e-f6a5b4c3d2e1"),
        EquipmentSlot.CHEST, UUID.fromString("66666666-e5f6-4a5b-bcde-f1a2b3c4d5e6"),
        EquipmentSlot.LEGS, UUID.fromString("77777777-b2c3-4d5e-8f9a-b1c2d3e4f5a6"),
        EquipmentSlot.FEET, UUID.fromString("88888888-e1f2-4a3b-b4c5-d6e7f8a9b0c1")
    );

    /**
     * A single id for the set bonus, so it is added at most once per attribute.
     */
    private static final UUID FULL_SET_UUID = UUID.fromString("b0b0b0b0-cafe-babe-beef-deadbeef1337");

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only players are handled; other living entities keep their equipment untouched.
        if (!(event.getEntity() instanceof Player player)) return;
        // Only changes in armor slots can alter trim bonuses.
        if (!event.getSlot().m_254934_()) return; 


        // Every slot is cleared, not just the changed one, because the rebuild below re-adds all
        // slots and the set bonus depends on all of them.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_254934_()) {
                clearModifiers(player, MAT_UUIDS.get(slot));
                clearModifiers(player, PAT_UUIDS.get(slot));
            }
        }
        clearModifiers(player, FULL_SET_UUID);

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_254934_()) {
                ItemStack stack = player.m_6844_(slot);
                // Empty slots add nothing but still count against the set in getFullSetPattern.
                if (stack.m_41619_()) continue;

                TrimUtils.getTrim(player, stack).ifPresent(trim -> {
                    ResourceLocation matId = new ResourceLocation(trim.m_266210_().m_203334_().f_265854_());
                    ResourceLocation patId = trim.m_266429_().m_203334_().f_266052_();

                    // Each slot uses its own id, so bonuses stack across pieces. Four pieces with
                    // a material worth +1 armor (addition) give four modifiers, +4 in total.
                    applyMap(player, TrimBonusManager.getMaterial(matId), MAT_UUIDS.get(slot), "obraren_material");
                    applyMap(player, TrimBonusManager.getPattern(patId), PAT_UUIDS.get(slot), "obraren_pattern");
                });
            }
        }

        ResourceLocation setPattern = getFullSetPattern(player);
        if (setPattern != null) {
            applyMap(player, TrimBonusManager.getSet(setPattern), FULL_SET_UUID, "obraren_set");
        }

        // Clamp health after max health bonuses were removed
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    private static void applyMap(Player player, Map<Attribute, BonusDefinition> bonuses, UUID uuid, String name) {
        // An empty or null table adds nothing.
        if (bonuses == null || bonuses.isEmpty()) return;
        bonuses.forEach((attr, def) -> {
            AttributeInstance inst = player.m_21051_(attr);
            // Skipping an id already present keeps at most one modifier per id on each attribute.
            // Attributes the player lacks (null instance) are ignored.
            if (inst != null && inst.m_22111_(uuid) == null) {
                inst.m_22118_(new AttributeModifier(uuid, name, def.amount, def.operation));
            }
        });
    }

    private static void clearModifiers(Player player, UUID uuid) {
        // Every registered attribute is checked because an id does not record where it was
        // applied. This also removes bonuses on attributes dropped from the data by a reload.
        ForgeRegistries.ATTRIBUTES.getValues().forEach(attr -> {
            AttributeInstance inst = player.m_21051_(attr);
            if (inst != null && inst.m_22111_(uuid) != null) inst.m_22120_(uuid);
        });
    }

    private static ResourceLocation getFullSetPattern(Player player) {
        ResourceLocation firstPat = null;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_254934_()) {
                ItemStack stack = player.m_6844_(slot);
                Optional<ArmorTrim> trimOpt = TrimUtils.getTrim(player, stack);
                // Any slot without a trim, including an empty one, rules out a set.
                if (trimOpt.isEmpty()) return null;
                
                ResourceLocation currentPat = trimOpt.get().m_266429_().m_203334_().f_266052_();
                // The first slot fixes the pattern and every later slot must equal it. If no slot
                // passes m_254934_, firstPat stays null and no set applies.
                if (firstPat == null) firstPat = currentPat;
                else if (!firstPat.equals(currentPat)) return null;
            }
        }
        return firstPat;
    }
}
