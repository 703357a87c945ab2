// Stand-in for NeoForge's mixin loading: an agent that boots Mixin with the mods.toml configs and mixes classes as they load.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;

/**
 * Unlike NeoForge, which mixes inside its own class loading, this agent hooks the JVM's class
 * loading and always runs as the client side. It halts the JVM if mixing any class fails.
 */
public final class MixinAgent {
    private static final Pattern CONFIG = Pattern.compile("config\\s*=\\s*[\"']([^\"']+)[\"'].*");

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                boolean mixins = false;
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    line = line.trim();
                    Matcher config = CONFIG.matcher(line);
                    if (line.startsWith("[")) {
                        // Config lines count only inside [[mixins]] tables.
                        mixins = line.replace(" ", "").equals("[[mixins]]");
                    } else if (mixins && config.matches()) {
                        Mixins.addConfiguration(config.group(1));
                    }
                }
            }
        }
        // The mixin packages go through Mixin too: it makes accessor interfaces public there.
        List<String> packages = new ArrayList<>(
                List.of("net/minecraft/", "com/simibubi/create/", "net/createmod/", "dev/engine_room/"));
        for (Config config : Mixins.getConfigs()) {
            packages.add(config.getConfig().getMixinPackage().replace('.', '/'));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        IMixinTransformer mixer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).transformer;
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (name == null || packages.stream().noneMatch(name::startsWith)) {
                    return null;
                }
                try {
                    return mixer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    System.out.flush();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
