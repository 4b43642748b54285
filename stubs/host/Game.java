// The example that does the game's and Forge's part (not the game): loads the mod as Forge does, loads
// its data as a world start does, and lets a user wear, take off and hover armor by typed commands.
package host;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class Game {
    static final String USAGE = "usage: reload | wear SLOT [MATERIAL PATTERN] | take SLOT | heal | shift on|off | hover SLOT | stats"
            + " (SLOT: head, chest, legs, feet)";
    private static final Map<String, EquipmentSlot> ARMOR_SLOTS = Map.of(
            "head", EquipmentSlot.HEAD, "chest", EquipmentSlot.CHEST, "legs", EquipmentSlot.LEGS, "feet", EquipmentSlot.FEET);

    private final List<Method> handlers = new ArrayList<>();
    private final List<Path> packs = new ArrayList<>();
    public final Player player;

    /** Loads the mod, then its data from its own resources followed by the given data pack folders. */
    public Game(List<Path> dataPacks) throws Exception {
        URL toml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        if (!modId.find()) throw new IllegalStateException("no modId in " + toml);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                load(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()), modId.group(1));
            }
        }
        try (InputStream lang = Game.class.getClassLoader().getResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json")) {
            if (lang != null) JsonParser.parseReader(new InputStreamReader(lang, UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> Component.TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
        }
        packs.add(root);
        packs.addAll(dataPacks);
        reload();
        player = new Player();
    }

    private void load(Class<?> type, String modId) throws ReflectiveOperationException {
        Mod mod = type.getAnnotation(Mod.class);
        if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
        // Handlers are taken only from FORGE-bus subscribers that list the client side, so MOD-bus
        // subscribers get nothing here.
        if (subscriber == null || subscriber.bus() != Mod.EventBusSubscriber.Bus.FORGE || !List.of(subscriber.value()).contains(Dist.CLIENT)) return;
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(method);
        }
    }

    public void post(Event event) throws ReflectiveOperationException {
        // Every matching handler is called in the order found. There are no priorities or
        // cancellation, although Forge's event bus supports both.
        for (Method handler : handlers) if (handler.getParameterTypes()[0].isInstance(event)) handler.invoke(null, event);
    }

    /** As /reload: collects the reload listeners and runs each over the packs. */
    public void reload() throws ReflectiveOperationException {
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        post(event);
        ResourceManager manager = location -> packs.stream()
                .map(pack -> pack.resolve("data/" + location.namespace() + "/" + location.path()))
                .filter(Files::isRegularFile).<Resource>map(file -> () -> Files.newInputStream(file)).toList();
        // Each listener runs at once on this thread. The game instead runs reload listeners
        // asynchronously, with executors and a preparation barrier.
        for (PreparableReloadListener listener : event.getListeners()) listener.reload(manager, new ProfilerFiller() {});
    }

    /** Puts an armor piece in the slot, trimmed when both ids are given. */
    public void wear(EquipmentSlot slot, String material, String pattern) throws ReflectiveOperationException {
        change(slot, new ItemStack(material == null ? null : new ArmorTrim(
                () -> new TrimMaterial(new ResourceLocation(material).path()), () -> new TrimPattern(new ResourceLocation(pattern)))));
    }

    public void take(EquipmentSlot slot) throws ReflectiveOperationException { change(slot, ItemStack.EMPTY); }

    private void change(EquipmentSlot slot, ItemStack stack) throws ReflectiveOperationException {
        player.setItemSlot(slot, stack);
        // The change is posted right after the slot is set. The game fires this event from its
        // per-tick equipment check, and only when the stack actually changed.
        post(new LivingEquipmentChangeEvent(player, slot));
    }

    public List<String> hover(EquipmentSlot slot) throws ReflectiveOperationException {
        ItemTooltipEvent event = new ItemTooltipEvent(player.m_6844_(slot), new ArrayList<>(), player);
        post(event);
        return event.getToolTip().stream().map(line -> line.render("")).toList();
    }

    public List<String> stats() {
        List<String> lines = new ArrayList<>(List.of("health " + player.m_21223_() + " / " + player.m_21233_()));
        ForgeRegistries.ATTRIBUTES.getEntries().forEach((id, attribute) -> lines.add(id + " " + player.m_21051_(attribute).value()));
        return lines;
    }

    List<String> command(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        String form = words[0] + " " + words.length;
        EquipmentSlot slot = words.length > 1 ? ARMOR_SLOTS.get(words[1]) : null;
        if (form.equals("reload 1")) reload();
        else if (form.equals("heal 1")) player.m_21153_(player.m_21233_());
        else if (form.equals("stats 1")) return stats();
        else if (form.equals("shift 2") && words[1].matches("on|off")) Screen.setShiftDown(words[1].equals("on"));
        else if (slot == null) return List.of(USAGE);
        else if (form.equals("wear 2") || form.equals("wear 4")) wear(slot, words.length == 4 ? words[2] : null, words.length == 4 ? words[3] : null);
        else if (form.equals("take 2")) take(slot);
        else if (form.equals("hover 2")) return hover(slot);
        else return List.of(USAGE);
        return List.of("ok");
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Stream.of(args).map(Path::of).toList());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.command(line).forEach(System.out::println);
    }
}
