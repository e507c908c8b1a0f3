// Stand-in for NeoForge's net.neoforged.neoforge classes; a package is a class here.
package net.neoforged;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class neoforge {
public static class client {
public static class event {
public abstract static class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public void registerEntityRenderer(Object type, Supplier<Object> provider) {}
    }
}
}
}

public static class common {
// Setting a list drops the elements that fail the validator, as a loaded config is corrected.
public static class ModConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) { return this; }
        public ModConfigSpec build() { return new ModConfigSpec(); }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> value, Supplier<T> newElement, Predicate<Object> validator) {
            return new ConfigValue<>(value, list -> list.stream().filter(validator).toList());
        }
    }

    public static class ConfigValue<T> {
        final UnaryOperator<T> corrector;
        T value;

        ConfigValue(T value, UnaryOperator<T> corrector) { this.corrector = corrector; set(value); }
        public T get() { return value; }
        public void set(T value) { this.value = corrector.apply(value); }
    }
}
}

public static class registries {
public static class RegisterEvent extends Event {}

public static class DeferredRegister<T> {
    Map<ResourceLocation, T> registry;
    String namespace;
    Map<ResourceLocation, Supplier<? extends T>> entries = new HashMap<>();

    DeferredRegister(Map<ResourceLocation, T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    /**
     * Every register adds its entries on any RegisterEvent, whereas NeoForge's DeferredRegister
     * acts only on the event for its own registry.
     */
    public void register(net.neoforged.bus.api.IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach((id, entry) -> registry.put(id, entry.get()))); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> entry) { return new DeferredHolder<>(registry, add(name, entry)); }

    ResourceLocation add(String name, Supplier<? extends T> entry) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name replaces the earlier entry here; NeoForge's register throws on a
        // duplicate.
        entries.put(id, entry);
        return id;
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(net.minecraft.core.registries.Registries.ITEM, namespace); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> entry) { return new DeferredItem<>(registry, add(name, entry)); }
    }
}

// Fails before registration.
public static class DeferredHolder<R, T extends R> implements Supplier<T> {
    Map<ResourceLocation, R> registry;
    ResourceLocation id;

    DeferredHolder(Map<ResourceLocation, R> registry, ResourceLocation id) { this.registry = registry; this.id = id; }
    public T get() { return (T) Objects.requireNonNull(registry.get(id), () -> "Not registered yet: " + id); }
}

public static class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    DeferredItem(Map<ResourceLocation, Item> registry, ResourceLocation id) { super(registry, id); }
}
}
}
