// Stand-in for NeoForge's loader and the game: loads the mod as NeoForge would, runs the world the tests play
// in (a server level and the client's view of it), the players' actions and the network, and its main prints
// what the mod registered.
package net.neoforged.fml.loading;

import com.google.gson.*;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import io.netty.buffer.Unpooled;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.*;

/**
 * Loads the mod from the class path's class files and data files, then builds a fresh world with a
 * client view of it. Mod and subscriber classes are found by reading their annotations with ASM
 * rather than through NeoForge's loader. A payload sent to the server is encoded and decoded in
 * process, with no connection between the sides, and its handler's queued work waits until tick.
 */
public final class Host {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";
    private static final Pattern DATA = Pattern.compile("(?:data|assets)/([^/]+)/(tags/item|recipe|lang)/([^/]+)\\.json");
    private static Host instance;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<String> subscribers = new ArrayList<>();
    public final RecipeManager recipes = new RecipeManager();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> renderers;
    public final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    public final Map<ResourceLocation, PayloadRegistrar.Registered<?>> payloads;
    public final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();
    private final Queue<Runnable> serverWork = new ArrayDeque<>();
    public final String modId;
    public Level level;

    private Host() throws Exception {
        Items.STONE.asItem();
        AllBlocks.register();
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        // The id is the quoted text of the first line that starts with modId, read without a TOML
        // parser.
        modId = Files.readAllLines(root.resolve("META-INF/neoforge.mods.toml")).stream().filter(line -> line.startsWith("modId"))
            .findFirst().orElseThrow().replaceAll(".*\"(.*)\".*", "$1");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.sorted().toList();
        }
        for (Path file : files)
            if (file.toString().endsWith(".class"))
                scan(Files.readAllBytes(file));
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.RECIPE_SERIALIZER, CreateBuiltInRegistries.PACKAGE_PORT_TARGET_TYPE))
            modBus.post(new RegisterEvent(registry));
        capabilities.registerBlockEntity(Capabilities.ItemHandler.BLOCK, BlockEntityType.CHEST, (chest, side) -> chest.items);
        modBus.post(capabilities);
        payloads = modBus.post(new RegisterPayloadHandlersEvent()).payloads;
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS)
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
        modBus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).renderers;
        for (Path file : files) {
            Matcher data = DATA.matcher(root.relativize(file).toString().replace('\\', '/'));
            if (!data.matches())
                continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(data.group(1), data.group(3));
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            switch (data.group(2)) {
                case "tags/item" -> json.getAsJsonArray("values").forEach(value -> BuiltInRegistries.ITEM.getTag(TagKey.create(Registries.ITEM, id))
                    .add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(value.getAsString()))));
                case "recipe" -> recipes.recipes.put(id, BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).fromJson(json));
                default -> json.entrySet().forEach(entry -> {
                    // Only en_us texts are loaded, whatever language the game would select.
                    if (id.getPath().equals("en_us"))
                        Language.getInstance().texts.put(entry.getKey(), entry.getValue().getAsString());
                });
            }
        }
        newWorld();
    }

    public static synchronized Host get() {
        if (instance == null) {
            try {
                instance = new Host();
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return instance;
    }

    private void scan(byte[] bytes) throws ReflectiveOperationException {
        String[] found = new String[1];
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (MOD.equals(descriptor))
                    found[0] = "mod";
                if (!SUBSCRIBER.equals(descriptor))
                    return null;
                // A subscriber that names no bus goes to the game bus. Its Dist list is never
                // read, so unlike NeoForge a subscriber is registered whatever side it names.
                found[0] = "GAME";
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitEnum(String name, String enumDescriptor, String value) {
                        if (name.equals("bus"))
                            found[0] = value;
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        if (found[0] == null)
            return;
        Class<?> type = Class.forName(new ClassReader(bytes).getClassName().replace('/', '.'));
        if (found[0].equals("mod")) {
            type.getConstructor(IEventBus.class).newInstance(modBus);
            return;
        }
        (found[0].equals("MOD") ? modBus : NeoForge.EVENT_BUS).register(type);
        subscribers.add(type.getName() + " on the " + found[0] + " bus");
    }

    public void newWorld() {
        level = new Level(recipes);
        players.clear();
        serverWork.clear();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(level);
        mc.player = null;
        mc.screen = null;
        mc.hitResult = null;
    }

    public ServerPlayer join(BlockPos at) {
        ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
        player.setPos(Vec3.atBottomCenterOf(at));
        players.put(player.getUUID(), player);
        Minecraft.getInstance().player = new LocalPlayer(Minecraft.getInstance().level, player.getUUID());
        Minecraft.getInstance().player.setPos(player.position());
        login(player);
        return player;
    }

    public void login(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
        if (event.isCanceled())
            return event.getCancellationResult();
        ItemStack stack = player.getItemInHand(hand);
        if (hand == InteractionHand.MAIN_HAND && !(player.isShiftKeyDown() && !stack.isEmpty())) {
            InteractionResult result = player.level().getBlockState(pos).useWithoutItem(player.level(), player, hit);
            if (result.consumesAction())
                return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    public InteractionResultHolder<ItemStack> use(Player player, InteractionHand hand) {
        return player.getItemInHand(hand).getItem().use(player.level(), player, hand);
    }

    public void tick() {
        while (!serverWork.isEmpty())
            serverWork.poll().run();
        level.tickBlockEntities();
    }

    public void sendToServer(CustomPacketPayload payload) {
        // There is no real connection: the sender is the server player with the client player's
        // UUID, so a player must have joined first.
        deliver(payloads.get(payload.type().id()), payload, players.get(Minecraft.getInstance().player.getUUID()));
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(PayloadRegistrar.Registered<T> registered, CustomPacketPayload payload, Player sender) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buffer, (T) payload);
        T received = registered.codec().decode(buffer);
        registered.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return sender;
            }

            @Override
            public void enqueueWork(Runnable work) {
                serverWork.add(work);
            }
        });
    }

    public static void main(String[] args) {
        Host host = get();
        String prefix = host.modId + ":";
        System.out.println("Loaded " + host.modId + "; subscribers: " + host.subscribers);
        print("block", BuiltInRegistries.BLOCK, prefix);
        print("block item", BuiltInRegistries.ITEM, prefix);
        BuiltInRegistries.BLOCK_ENTITY_TYPE.entries().forEach((id, type) -> {
            if (id.toString().startsWith(prefix))
                System.out.println("block entity type " + id + " valid for " + type.validBlocks.size() + " blocks: "
                    + type.validBlocks.stream().map(BuiltInRegistries.BLOCK::getKey).toList()
                    + (host.capabilities.isBlockEntityRegistered(Capabilities.ItemHandler.BLOCK, type) ? ", item handler capability" : ""));
        });
        print("recipe serializer", BuiltInRegistries.RECIPE_SERIALIZER, prefix);
        print("package port target type", CreateBuiltInRegistries.PACKAGE_PORT_TARGET_TYPE, prefix);
        System.out.println("payloads: " + host.payloads.keySet());
        host.tabs.forEach((tab, entries) -> System.out.println("creative tab " + tab.location() + ": " + entries.size() + " entries "
            + entries.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList()));
        System.out.println("recipes: " + host.recipes.recipes.keySet());
    }

    private static void print(String kind, Registry<?> registry, String prefix) {
        List<ResourceLocation> ids = registry.entries().keySet().stream().filter(id -> id.toString().startsWith(prefix)).toList();
        System.out.println(ids.size() + " " + kind + (ids.size() == 1 ? " " : "s ") + ids);
    }
}
