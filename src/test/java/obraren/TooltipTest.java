/*
 * Checks the tooltip lines the mod adds for a trimmed armor piece, which Game.hover renders into
 * strings with legacy format codes. Shift, held in Screen's static flag, chooses between a
 * one-line hint and the detail sections. Each test loads the bonuses pack afresh.
 */
package obraren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import host.Game;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TooltipTest {
    Game game;

    @BeforeEach
    void load() throws Exception {
        game = new Game(List.of(Path.of(getClass().getResource("/packs/bonuses").toURI())));
    }

    /**
     * Screen keeps shift in a static field, so without this it would leak into later tests.
     */
    @AfterEach
    void releaseShift() { Screen.setShiftDown(false); }

    @Test
    void noPlayerOrNoBonusesAddsNothing() throws Exception {
        game.wear(EquipmentSlot.HEAD, "minecraft:iron", "minecraft:coast");
        List<Component> lines = new ArrayList<>();
        // This is posted directly with a null player. The mod must leave the list empty here, as
        // it must for a trim pair that has no bonuses.
        game.post(new ItemTooltipEvent(game.player.m_6844_(EquipmentSlot.HEAD), lines, null));
        assertEquals(List.of(), lines);
        game.wear(EquipmentSlot.HEAD, "minecraft:quartz", "minecraft:wild");
        assertEquals(List.of(), game.hover(EquipmentSlot.HEAD));
    }

    @Test
    void shiftReleasedShowsTheHint() throws Exception {
        game.wear(EquipmentSlot.HEAD, "minecraft:iron", "minecraft:coast");
        // With shift up, the tooltip is a blank line followed by the hint in dark gray italic.
        assertEquals(List.of("", "§8§oHold Shift for trim bonus details"), game.hover(EquipmentSlot.HEAD));
    }

    @Test
    void sectionsAndSetStatus() throws Exception {
        Screen.setShiftDown(true);
        game.wear(EquipmentSlot.HEAD, "minecraft:gold", "minecraft:coast");
        // One gold coast piece gives no material section, the coast toughness line, and the set
        // shown in gray as inactive. Attribute names stay as keys because TRANSLATIONS holds none
        // for them.
        assertEquals(List.of("", "§6Pattern Bonuses:", " §9+1 §9attribute.name.generic.armor_toughness",
                "", "§7Set Bonus§7 (§7Inactive§7)", " §7+4 §7attribute.name.generic.max_health"), game.hover(EquipmentSlot.HEAD));
        // Four iron coast pieces add the material section ahead of the pattern section and turn
        // the set light purple and active.
        for (EquipmentSlot slot : EquipmentBonusTest.ARMOR) game.wear(slot, "minecraft:iron", "minecraft:coast");
        assertEquals(List.of("", "§6Material Bonuses:", " §9+1 §9attribute.name.generic.armor",
                "", "§6Pattern Bonuses:", " §9+1 §9attribute.name.generic.armor_toughness",
                "", "§dSet Bonus§d (§dActive§d)", " §d+4 §dattribute.name.generic.max_health"), game.hover(EquipmentSlot.HEAD));
    }

    @Test
    void values() throws Exception {
        Screen.setShiftDown(true);
        game.wear(EquipmentSlot.HEAD, "minecraft:diamond", "minecraft:wild");
        List<String> lines = game.hover(EquipmentSlot.HEAD);
        // The lines are compared as a set after the first blank line and heading, so their order
        // is free. Everything after those two lines must be exactly these five.
        assertEquals(Set.of(" §9+2 §9attribute.name.generic.armor", " §a+1.5 §aattribute.name.generic.luck",
                " §e+25% §eattribute.name.generic.movement_speed", " §c+12% §cattribute.name.generic.attack_speed",
                " §c-1 §cattribute.name.generic.attack_damage"), Set.copyOf(lines.subList(2, lines.size())));
    }
}
