/*
 * Creates the captureball item register and adds one item whose instance is built lazily by a
 * supplier once the register fires.
 */
package ovh.glitchlabs.captureball.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("captureball");

    /**
     * Stack size is capped at 16; CAPTUREBALL cannot be resolved until ITEMS has been registered
     * on the mod event bus.
     */
    public static final DeferredItem<captureballItem> CAPTUREBALL = ITEMS.register(
            "captureball",
            () -> new captureballItem(
                    new Item.Properties()
                            .stacksTo(16)
            )
    );

}
