/*
 * Sets the mod up from the loader's event bus and container: it hooks the item, entity and data
 * component registers onto the bus, which fills them when registration is posted, and registers
 * the common config spec.
 */
package ovh.glitchlabs.captureball;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import ovh.glitchlabs.captureball.entity.ModEntities;
import ovh.glitchlabs.captureball.item.ModItems;
import ovh.glitchlabs.captureball.registry.ModDataComponents;

@Mod("captureball")
public class CaptureBall {

    public CaptureBall(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModDataComponents.COMPONENTS.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
