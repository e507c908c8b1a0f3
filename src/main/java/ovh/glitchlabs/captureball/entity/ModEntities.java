/*
 * Declares the deferred entity-type registry under the captureball namespace along with the thrown
 * ball type. ENTITIES has to be registered on the mod bus before THROWN_CAPTUREBALL.get() can
 * resolve.
 */
package ovh.glitchlabs.captureball.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "captureball");

    /**
     * The hitbox is 0.25 by 0.25 blocks. Clients track the entity within 4 chunks, and its
     * position is synced every 10 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownCaptureball>> THROWN_CAPTUREBALL =
            ENTITIES.register(
                    "thrown_captureball",
                    () -> EntityType.Builder.<ThrownCaptureball>of(ThrownCaptureball::new, MobCategory.MISC)
                            .sized(0.25F, 0.25F)
                            .clientTrackingRange(4)
                            .updateInterval(10)
                            .build("thrown_captureball")
            );
}
