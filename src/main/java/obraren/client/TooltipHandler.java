/*
 * Adds trim bonus lines to item tooltips on the client. For a stack with a trim, it looks up the
 * material, pattern and set tables in TrimBonusManager by the trim's ids. When any table is
 * non-empty, it appends a blank line and then either a single hold-shift hint or titled sections,
 * one per non-empty table. formatBonus builds each bonus line, colored per attribute by
 * getAttributeColor. Set lines are the exception: their color reflects whether checkFullPatternSet
 * finds the pattern on every worn slot.
 */
package obraren.client;

import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import obraren.ObraRenMod;
import obraren.config.TrimBonusManager;
import obraren.data.BonusDefinition;
import obraren.util.TrimUtils;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = ObraRenMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TooltipHandler {
    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        Player player = event.getEntity();
        // Both getTrim and the set check need the player, so without one nothing is added.
        if (player == null) return;
        ItemStack stack = event.getItemStack();

        TrimUtils.getTrim(player, stack).ifPresent(trim -> {
            // The material key is a string parsed into a ResourceLocation, while the pattern key
            // is used as it is. These ids must match the JSON keys read by TrimBonusManager.
            ResourceLocation matId = new ResourceLocation(trim.m_266210_().m_203334_().f_265854_());
            ResourceLocation patId = trim.m_266429_().m_203334_().f_266052_();
            
            Map<Attribute, BonusDefinition> materialMap = TrimBonusManager.getMaterial(matId);
            Map<Attribute, BonusDefinition> patternMap = TrimBonusManager.getPattern(patId);
            // Set bonuses are keyed by the pattern id, so entries in sets.json use pattern ids
            // rather than a separate set id.
            Map<Attribute, BonusDefinition> setMap = TrimBonusManager.getSet(patId);

            // When the trim has no bonus of any kind, nothing is added, not even the blank
            // separator.
            if (materialMap.isEmpty() && patternMap.isEmpty() && setMap.isEmpty()) return;

            event.getToolTip().add(Component.m_237113_(""));

            // Details are only shown while shift is held
            if (Screen.m_96638_()) {
                if (!materialMap.isEmpty()) {
                    event.getToolTip().add(Component.m_237115_("tooltip.obraren.material_title").m_130940_(ChatFormatting.GOLD));
                    materialMap.forEach((attr, def) -> event.getToolTip().add(formatBonus(attr, def, getAttributeColor(attr))));
                }

                if (!patternMap.isEmpty()) {
                    // The blank line goes only between two sections, so a lone pattern section
                    // follows the first separator directly.
                    if (!materialMap.isEmpty()) event.getToolTip().add(Component.m_237113_(""));
                    event.getToolTip().add(Component.m_237115_("tooltip.obraren.pattern_title").m_130940_(ChatFormatting.GOLD));
                    patternMap.forEach((attr, def) -> event.getToolTip().add(formatBonus(attr, def, getAttributeColor(attr))));
                }

                if (!setMap.isEmpty()) {
                    // The status depends on what the player wears, not on this stack. A trimmed
                    // item viewed in the inventory shows "active" only if every worn slot already
                    // carries its pattern.
                    boolean isSetComplete = checkFullPatternSet(player, patId);
                    ChatFormatting setStyleColor = isSetComplete ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GRAY;
                    
                    String statusKey = isSetComplete ? "tooltip.obraren.active" : "tooltip.obraren.inactive";
                    MutableComponent statusComponent = Component.m_237113_(" (")
                            .m_7220_(Component.m_237115_(statusKey))
                            .m_7220_(Component.m_237113_(")"));

                    event.getToolTip().add(Component.m_237113_(""));
                    event.getToolTip().add(
                        Component.m_237115_("tooltip.obraren.set_bonus")
                        .m_7220_(statusComponent)
                        .m_130940_(setStyleColor)
                    );

                    // Set lines use the status color instead of the per-attribute color, so the
                    // whole set block stays grey until the set is complete.
                    setMap.forEach((attr, def) -> event.getToolTip().add(formatBonus(attr, def, setStyleColor)));
                }
            } else {
                event.getToolTip().add(Component.m_237115_("tooltip.obraren.hold_shift")
                        .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            }
        });
    }

    /**
     * Returns false at the first armor slot that is empty, untrimmed or has another pattern.
     * Returns true only when every armor slot matches.
     */
    private static boolean checkFullPatternSet(Player player, ResourceLocation targetPattern) {
        // Slots that fail m_254934_ are skipped, so only those slots must match. An empty stack in
        // one of them ends the check before getTrim is called.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_254934_()) {
                ItemStack stack = player.m_6844_(slot);
                if (stack.m_41619_()) return false;
                Optional<ArmorTrim> trimOpt = TrimUtils.getTrim(player, stack);
                if (trimOpt.isEmpty()) return false;
                ResourceLocation currentPattern = trimOpt.get().m_266429_().m_203334_().f_266052_();
                if (!currentPattern.equals(targetPattern)) return false;
            }
        }
        return true;
    }

    private static ChatFormatting getAttributeColor(Attribute attr) {
        // Attributes are grouped into fixed colors by identity comparison; any attribute outside
        // these groups falls back to white.
        if (attr == Attributes.f_22281_ || attr == Attributes.f_22283_) return ChatFormatting.RED;
        if (attr == Attributes.f_22276_ || attr == Attributes.f_22286_) return ChatFormatting.GREEN;
        if (attr == Attributes.f_22284_ || attr == Attributes.f_22285_) return ChatFormatting.BLUE;
        if (attr == Attributes.f_22279_) return ChatFormatting.YELLOW;
        if (attr == Attributes.f_22278_) return ChatFormatting.AQUA;
        return ChatFormatting.WHITE;
    }

    private static MutableComponent formatBonus(Attribute attr, BonusDefinition def, ChatFormatting color) {
        // Only positive amounts get an explicit "+". Negative amounts already print their own "-",
        // and zero gets no sign.
        String sign = def.amount > 0 ? "+" : "";
        String valueStr;
        if (def.operation != AttributeModifier.Operation.ADDITION) {
            // Both multiply operations are shown as percentages: 0.25 becomes "+25%". The int cast
            // drops any fractional percent.
            valueStr = (int)(def.amount * 100) + "%";
        } else {
            // Whole additions print without ".0" (2.0 gives "+2"), while fractional ones keep
            // their decimals (1.5 gives "+1.5").
            valueStr = (def.amount % 1 == 0) ? String.valueOf((int)def.amount) : String.valueOf(def.amount);
        }
        // The result is a leading space, the signed value and the attribute's translated name,
        // both in the given color, for example " +2 <name>".
        return Component.m_237113_(" ")
                .m_7220_(Component.m_237113_(sign + valueStr + " ").m_130940_(color))
                .m_7220_(Component.m_237115_(attr.m_22087_()).m_130940_(color));
    }
}
