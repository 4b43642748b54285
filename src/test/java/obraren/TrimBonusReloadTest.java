/*
 * Checks the bonus maps TrimBonusManager holds after the data load that each new Game runs, first
 * with the mod's shipped files alone and then with an override pack. The maps are static, so later
 * lookups see what the most recent Game loaded.
 */
package obraren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import host.Game;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

import obraren.config.TrimBonusManager;
import obraren.data.BonusDefinition;

class TrimBonusReloadTest {
    /**
     * A missing attribute makes map.get return null and ends the test with an error. The 1e-9
     * tolerance absorbs floating error in amounts such as 0.02.
     */
    static void assertBonus(Map<Attribute, BonusDefinition> map, Attribute attr, double amount, Operation op) {
        assertEquals(amount, map.get(attr).amount, 1e-9);
        assertEquals(op, map.get(attr).operation);
    }

    /**
     * Ids given without a namespace get minecraft.
     */
    static ResourceLocation id(String path) { return new ResourceLocation(path); }

    @Test
    void shippedFilesLoad() throws Exception {
        new Game(List.of());
        assertBonus(TrimBonusManager.getMaterial(id("iron")), Attributes.f_22284_, 1, Operation.ADDITION);
        assertBonus(TrimBonusManager.getPattern(id("coast")), Attributes.f_22279_, 0.02, Operation.MULTIPLY_BASE);
        assertBonus(TrimBonusManager.getSet(id("sentry")), Attributes.f_22281_, 0.1, Operation.MULTIPLY_TOTAL);
    }

    @Test
    void laterPackOverridesAndBadEntriesStopOnlyTheirFile() throws Exception {
        // The override pack comes after the mod's own data, so its files win wherever both have an
        // entry.
        new Game(List.of(Path.of(getClass().getResource("/packs/override").toURI())));
        Map<Attribute, BonusDefinition> iron = TrimBonusManager.getMaterial(id("iron"));
        assertEquals(List.of(Attributes.f_22286_), List.copyOf(iron.keySet()), "whole map replaced, unknown attribute skipped");
        assertBonus(iron, Attributes.f_22286_, 3, Operation.MULTIPLY_TOTAL);
        assertBonus(TrimBonusManager.getMaterial(id("gold")), Attributes.f_22286_, 0.5, Operation.ADDITION);
        // patterns.json of the pack stops at minecraft:wild, which has no amount
        assertBonus(TrimBonusManager.getPattern(id("coast")), Attributes.f_22284_, 1, Operation.ADDITION);
        // Coast now carries armor instead of the shipped movement speed, so the pack's patterns
        // replaced the shipped ones. Wild, which lacks an amount, ends up empty.
        assertTrue(TrimBonusManager.getPattern(id("wild")).isEmpty());
        assertTrue(TrimBonusManager.getPattern(id("vex")).isEmpty());
        assertBonus(TrimBonusManager.getPattern(id("sentry")), Attributes.f_22281_, 0.5, Operation.ADDITION);
        // The bad pattern entry did not stop the pack's set file, which still loads vex.
        assertBonus(TrimBonusManager.getSet(id("vex")), Attributes.f_22286_, 1, Operation.ADDITION);

        // A Game with no packs reloads from the shipped files only, which drops emerald and
        // restores iron.
        new Game(List.of());
        assertTrue(TrimBonusManager.getMaterial(id("emerald")).isEmpty());
        assertBonus(TrimBonusManager.getMaterial(id("iron")), Attributes.f_22284_, 1, Operation.ADDITION);
    }
}
