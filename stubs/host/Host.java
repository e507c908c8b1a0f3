// Stand-in for the game and its mod loader: loads the mod and plays a throw.
package host;

import java.nio.file.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;

public class Host {
    public static final ModContainer CONTAINER = new ModContainer();
    static IEventBus modBus;

    // Once: makes the @Mod classes, registers client @EventBusSubscriber ones, posts the events.
    public static synchronized void load() throws Exception {
        if (modBus != null) {
            return;
        }
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        modBus = BusBuilder.builder().build();
        Path root = Path.of(Host.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(root.getFileSystem().getSeparator(), "."));
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, CONTAINER);
            } else if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(net.neoforged.api.distmarker.Dist.CLIENT)) {
                modBus.register(type);
            }
        }
        // One RegisterEvent fills every register, then client setup and renderer registration
        // follow at once, with none of the real loader's common setup.
        modBus.post(new net.neoforged.neoforge.registries.RegisterEvent());
        modBus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
        modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
    }

    // Returns what the player threw.
    public static ThrowableItemProjectile use(Player player) {
        InteractionHand hand = InteractionHand.MAIN_HAND;
        player.getItemInHand(hand).item.use(player.level, player, hand);
        return (ThrowableItemProjectile) player.level.entities.get(player.level.entities.size() - 1);
    }

    public static void main(String[] args) throws Exception {
        load();
        Player player = new ServerPlayer(new ServerLevel());
        CompoundTag mob = new CompoundTag();
        mob.putString("id", args.length > 0 ? args[0] : "minecraft:pig");
        Entity target = EntityType.create(mob, player.level).orElseThrow(() -> new IllegalArgumentException("No mob has the id " + mob.get("id")));
        player.level.entities.addAll(List.of(player, target));
        player.getInventory().add(new ItemStack(net.minecraft.core.registries.Registries.ITEM.get(new ResourceLocation("captureball", "captureball"))));
        Runnable show = () -> System.out.println(player.level.log + "\nThe player holds " + player.getInventory().items.get(0) + "; in the world: " + player.level.entities);
        show.run();
        for (HitResult hit : List.of(new EntityHitResult(target), new BlockHitResult(new Vec3(3.5, 64, 5.5), new BlockPos(0, 1, 0), new BlockPos(3, 63, 5)))) {
            player.level.log.clear();
            use(player).hit(hit);
            show.run();
        }
    }
}
