/*
 * Checks that trim bonuses reach the player's attributes as Game posts an equipment change after
 * each wear or take. Every test starts from four iron pieces with the coast pattern from the
 * bonuses pack, then changes slots and reads attribute values.
 */
package obraren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import host.Game;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentBonusTest {
    /**
     * Also used by TooltipTest to put on the full set.
     */
    static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
    Game game;

    @BeforeEach
    void wearFullCoastSet() throws Exception {
        game = new Game(List.of(Path.of(getClass().getResource("/packs/bonuses").toURI())));
        for (EquipmentSlot slot : ARMOR) game.wear(slot, "minecraft:iron", "minecraft:coast");
    }

    double value(Attribute attr) { return game.player.m_21051_(attr).value(); }

    @Test
    void eachPieceCountsAndTheSetOnce() {
        // Iron gives armor +1 and coast toughness +1 per piece, so each is 0 + 4 × 1 = 4. The set
        // adds max health +4 once, giving 20 + 4 = 24.
        assertEquals(4, value(Attributes.f_22284_));
        assertEquals(4, value(Attributes.f_22285_));
        assertEquals(24, value(Attributes.f_22276_));
    }

    @Test
    void swappedAndRemovedPiecesLoseTheirBonuses() throws Exception {
        game.wear(EquipmentSlot.HEAD, "minecraft:iron", "minecraft:sentry");
        // One sentry piece breaks the coast set, so max health falls back to 20 and toughness to
        // 3.
        assertEquals(20, value(Attributes.f_22276_));
        assertEquals(3, value(Attributes.f_22285_));
        assertEquals(3, value(Attributes.f_22281_));
        game.take(EquipmentSlot.HEAD);
        // Taking the sentry piece returns attack damage to its default 2 and leaves armor from
        // three iron pieces.
        assertEquals(2, value(Attributes.f_22281_));
        assertEquals(3, value(Attributes.f_22284_));
    }

    @Test
    void healthIsClampedToTheNewMax() throws Exception {
        game.player.m_21153_(24);
        game.take(EquipmentSlot.FEET);
        assertEquals(20, game.player.m_21223_());
    }

    @Test
    void handSlotChangesNothing() throws Exception {
        // The head is emptied without an event before the main hand changes. Had the hand change
        // rechecked the armor, armor would read 3 and max health 20.
        game.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        game.wear(EquipmentSlot.MAINHAND, "minecraft:iron", "minecraft:coast");
        assertEquals(4, value(Attributes.f_22284_));
        assertEquals(24, value(Attributes.f_22276_));
    }
}
