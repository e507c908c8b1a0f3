/*
 * Runs client-only setup on the mod event bus. It gives the captureball item a
 * "captureball:filled" model property, and it draws thrown balls with the vanilla thrown-item
 * renderer, which renders the projectile's item stack.
 */
package ovh.glitchlabs.captureball.client;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import ovh.glitchlabs.captureball.entity.ModEntities;
import ovh.glitchlabs.captureball.item.ModItems;
import ovh.glitchlabs.captureball.registry.ModDataComponents;

@EventBusSubscriber(modid = "captureball", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, because client setup handlers
        // can run in parallel. The property reads 1.0 when the stack carries a CAPTURED_MOB
        // component and 0.0 otherwise, so item model overrides can switch to a filled look.
        event.enqueueWork(() -> ItemProperties.register(
                ModItems.CAPTUREBALL.get(),
                ResourceLocation.fromNamespaceAndPath("captureball", "filled"),
                (stack, level, entity, seed) -> stack.has(ModDataComponents.CAPTURED_MOB.get()) ? 1.0F : 0.0F
        ));
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.THROWN_CAPTUREBALL.get(), ThrownItemRenderer::new);
    }
}
