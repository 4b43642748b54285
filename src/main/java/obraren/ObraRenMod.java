/*
 * Registers a reload listener on every Forge reload-listener event. Its apply step hands the
 * resource manager to TrimBonusManager.load, so the trim bonus tables are rebuilt on each data
 * reload.
 */
package obraren;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import obraren.config.TrimBonusManager;

@Mod("obraren")
@Mod.EventBusSubscriber(modid = ObraRenMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ObraRenMod {
    public static final String MODID = "obraren";

    @SubscribeEvent
    public static void onReload(AddReloadListenerEvent event) {
        event.addListener(new SimplePreparableReloadListener<Void>() {
            // The preparation step returns null because there is nothing to prepare; all parsing
            // happens in the apply step below.
            @Override protected Void m_5944_(ResourceManager rm, ProfilerFiller p) { return null; }
            @Override protected void m_5787_(Void o, ResourceManager rm, ProfilerFiller p) { TrimBonusManager.load(rm); }
        });
    }
}
