// Stand-in for NeoForge's net.neoforged.fml classes; a package is a class here.
package net.neoforged;

import java.lang.annotation.*;
import net.neoforged.fml.config.ModConfig;

public class fml {
public static class ModContainer extends java.util.HashMap<ModConfig.Type, net.neoforged.neoforge.common.ModConfigSpec> {
    public void registerConfig(ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec) { put(type, spec); }
}

public static class common {
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();
}

@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();
    Bus bus();
    net.neoforged.api.distmarker.Dist[] value();

    enum Bus { MOD }
}
}

public static class config {
public interface ModConfig {
    enum Type { COMMON }
}
}

public static class event {
public static class lifecycle {
// The host has one thread, so queued work runs at once.
public static class FMLClientSetupEvent extends net.neoforged.bus.api.Event {
    public void enqueueWork(Runnable work) { work.run(); }
}
}
}
}
