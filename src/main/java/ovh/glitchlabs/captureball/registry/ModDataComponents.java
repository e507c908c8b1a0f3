/*
 * Registers one data component type that attaches a CapturedMob to item stacks under the
 * captureball namespace.
 */
package ovh.glitchlabs.captureball.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import ovh.glitchlabs.captureball.CapturedMob;

public class ModDataComponents {

    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "captureball");

    /**
     * persistent() saves the value with the stack through CapturedMob.CODEC, and
     * networkSynchronized() sends it to clients through CapturedMob.STREAM_CODEC. COMPONENTS must
     * be registered on the mod event bus before this holder is read.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CapturedMob>> CAPTURED_MOB =
            COMPONENTS.register("captured_mob", () -> DataComponentType.<CapturedMob>builder()
                    .persistent(CapturedMob.CODEC)
                    .networkSynchronized(CapturedMob.STREAM_CODEC)
                    .build()
            );
}
