/*
 * Checks the mod inside the stub host: the mod loads once for the class, each test gets a fresh
 * level and a player holding two balls in slot zero, and throws are played through Host.use, whose
 * projectile is either inspected or handed a hit to see whether the target left the level.
 */
package ovh.glitchlabs.captureball;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.*;
import ovh.glitchlabs.captureball.entity.ModEntities;
import ovh.glitchlabs.captureball.item.ModItems;
import ovh.glitchlabs.captureball.registry.ModDataComponents;

class CaptureBallTest {
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final ItemStack balls = new ItemStack(ModItems.CAPTUREBALL.get());

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @BeforeEach
    void holdTwoBalls() {
        player.getInventory().items.set(0, balls);
        // Two balls, so that one throw leaves one and a creative throw can be seen to take none.
        balls.count = 2;
    }

    @Test
    void loadingRegistersTheItemEntityComponentAndConfig() {
        assertSame(ModItems.CAPTUREBALL.get(), Registries.ITEM.get(new ResourceLocation("captureball", "captureball")));
        assertSame(ModEntities.THROWN_CAPTUREBALL.get(), Registries.ENTITY_TYPE.get(new ResourceLocation("captureball", "thrown_captureball")));
        assertSame(ModDataComponents.CAPTURED_MOB.get(), Registries.DATA_COMPONENT_TYPE.get(new ResourceLocation("captureball", "captured_mob")));
        assertSame(Config.SPEC, Host.CONTAINER.get(ModConfig.Type.COMMON));
    }

    @Test
    void throwingCarriesOneBallOfTheStackAndTakesItFromSurvivalOnly() {
        balls.set(ModDataComponents.CAPTURED_MOB.get(), new CapturedMob(null, null));
        // The projectile carries a single ball with the stack's captured-mob component, even
        // though the stack held two.
        assertEquals("1 captureball:captureball [CapturedMob[type=null, data=null]]", Host.use(player).getItem().toString());
        assertEquals(1, balls.count);
        player.getAbilities().instabuild = true;
        // Creative mode is on, so this throw leaves the count at 1.
        Host.use(player);
        assertEquals(1, balls.count);
    }

    // True when a thrown ball catches a new mob of the type, with these entries on the blacklist.
    boolean catches(EntityType<Mob> type, String... blacklist) {
        Config.BLACKLIST.set(List.of(blacklist));
        Mob mob = type.create(level);
        level.entities.add(mob);
        Host.use(player).hit(new EntityHitResult(mob));
        // A caught mob is taken out of the level's entity list.
        return !level.entities.contains(mob);
    }

    @Test
    void blacklistMatchesEntriesAsIdsOrAsTheirModsWildcard() {
        assertFalse(catches(EntityType.WITHER, "wither"));
        // Entry 0 is the throw sound, so the blacklist message is the next entry.
        assertEquals("message message.captureball.blacklisted[entity.minecraft.wither[]]", level.log.get(1));
        // A namespace wildcard blocks every mob of that namespace, while another mod's wildcard
        // lets the pig be caught.
        assertFalse(catches(EntityType.PIG, "minecraft:*"));
        assertTrue(catches(EntityType.PIG, "othermod:*"));
    }
}
