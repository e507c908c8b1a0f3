/*
 * On the server, a hit takes one of three paths based on the ball's own stack. A stack with a
 * CAPTURED_MOB component releases its mob, an empty ball that hits an entity tries to capture it,
 * and an empty ball that hits anything else comes back. Capture saves the mob's NBT into a new
 * filled ball and removes the mob. Release rebuilds an entity from that NBT at the hit spot. Every
 * item handed back goes through give, which fills a living player's inventory or drops the stack
 * in the world.
 */
package ovh.glitchlabs.captureball.entity;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import ovh.glitchlabs.captureball.CapturedMob;
import ovh.glitchlabs.captureball.Config;
import ovh.glitchlabs.captureball.item.ModItems;
import ovh.glitchlabs.captureball.registry.ModDataComponents;

/**
 * Geworfener Captureball: fliegt wie ein Schneeball und wirkt beim Treffer.
 * Ungefuellt: ein getroffener {@link Mob} wird als Snapshot im Ball gespeichert
 * und verschwindet. Gefuellt: der Mob wird an der Trefferstelle wiederhergestellt
 * und der leere Ball geht an den Werfer zurueck.
 */
public class ThrownCaptureball extends ThrowableItemProjectile {

    /**
     * Used by the entity type's factory, for example when the entity is loaded from a chunk
     * without a thrower.
     */
    public ThrownCaptureball(EntityType<? extends ThrownCaptureball> type, Level level) {
        super(type, level);
    }

    /**
     * Throw constructor. It records the shooter as owner, which onHit later uses to send items and
     * messages back.
     */
    public ThrownCaptureball(Level level, LivingEntity shooter) {
        super(ModEntities.THROWN_CAPTUREBALL.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.CAPTUREBALL.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // The client copy does nothing here, so captures and releases happen only once, on the
        // server.
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        ItemStack ball = getItem();
        CapturedMob captured = ball.get(ModDataComponents.CAPTURED_MOB.get());
        // owner can be null when the thrower is unknown. In that case give drops items at the hit
        // position, and no message is shown.
        Entity owner = getOwner();

        if (captured != null) {
            release(serverLevel, ball, captured, result, owner);
        } else if (result instanceof EntityHitResult entityHit) {
            capture(serverLevel, entityHit.getEntity(), owner);
        } else {
            // Kein Entity getroffen: leeren Ball zurueckgeben.
            returnEmptyBall(serverLevel, owner, result.getLocation());
        }
        // Ends the projectile after its first server hit, whichever path ran, so one throw never
        // acts twice.
        discard();
    }

    private static void capture(ServerLevel level, Entity target, Entity owner) {
        // Read before any discard so that effects and the returned ball land where the target
        // stood.
        Vec3 pos = target.position();

        // Nur lebende Mobs, die weder reiten noch geritten werden.
        if (!(target instanceof Mob mob) || !mob.isAlive() || mob.isVehicle() || mob.isPassenger()) {
            fail(level, owner, pos, Component.translatable("message.captureball.not_capturable"));
            return;
        }
        if (Config.isBlacklisted(mob.getType())) {
            fail(level, owner, pos, Component.translatable("message.captureball.blacklisted",
                    mob.getType().getDescription()));
            return;
        }

        // Drops the leash together with its item before saving, so the leash is not lost along
        // with the discarded mob.
        if (mob.isLeashed()) {
            mob.dropLeash(true, true);
        }

        CompoundTag data = new CompoundTag();
        // If saving fails, the mob is left in the world and the empty ball is returned.
        if (!mob.save(data)) {
            fail(level, owner, pos, Component.translatable("message.captureball.not_capturable"));
            return;
        }
        data.remove("UUID"); // keine UUID-Duplikate bei spaeterer Freilassung

        ResourceLocation typeId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
        ItemStack filled = new ItemStack(ModItems.CAPTUREBALL.get());
        filled.set(ModDataComponents.CAPTURED_MOB.get(), new CapturedMob(typeId, data));
        // A stack size of 1 keeps filled balls from stacking, even when two of them hold identical
        // data.
        filled.set(DataComponents.MAX_STACK_SIZE, 1);

        // Centre height for the particles, read before discard. For example, a mob 1.95 high
        // standing at y 64 gives 64.975.
        double cy = pos.y + mob.getBbHeight() / 2.0;
        mob.discard();

        level.sendParticles(ParticleTypes.POOF, pos.x, cy, pos.z, 15, 0.3, 0.3, 0.3, 0.05);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.NEUTRAL, 0.8F, 1.6F);
        give(level, filled, owner, pos);
    }

    private static void release(ServerLevel level, ItemStack ball, CapturedMob captured,
                                HitResult hit, Entity owner) {
        // A block hit spawns the mob at the bottom centre of the block in front of the hit face.
        // For example, hitting the top of the block at (10, 63, 5) gives (10.5, 64, 5.5). An
        // entity hit uses the exact hit point instead.
        Vec3 pos = hit instanceof BlockHitResult blockHit
                ? Vec3.atBottomCenterOf(blockHit.getBlockPos().relative(blockHit.getDirection()))
                : hit.getLocation();

        // Copied so the tag stored on the stack stays unchanged. EntityType.create needs the "id"
        // key to know which type to build.
        CompoundTag data = captured.data().copy();
        data.putString("id", captured.type().toString());

        Optional<Entity> created = EntityType.create(data, level);
        if (created.isEmpty()) {
            // Mod-Entity nicht mehr vorhanden: Mob (und Ball) bleiben erhalten.
            notifyFailure(level, owner, pos, Component.translatable(
                    "message.captureball.release_failed", captured.type().toString()));
            // The original ball, still holding the mob, goes back as one item, so a failed release
            // loses nothing.
            give(level, ball.copyWithCount(1), owner, pos);
            return;
        }

        Entity mob = created.get();
        // The hit position replaces the saved one while the saved rotation is kept. Velocity and
        // fall distance are cleared so the mob neither keeps its stored motion nor takes fall
        // damage on release.
        mob.moveTo(pos.x, pos.y, pos.z, mob.getYRot(), mob.getXRot());
        mob.setDeltaMovement(Vec3.ZERO);
        mob.fallDistance = 0F;
        level.addFreshEntity(mob);

        level.sendParticles(ParticleTypes.END_ROD, pos.x, pos.y + mob.getBbHeight() / 2.0,
                pos.z, 15, 0.3, 0.3, 0.3, 0.05);
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.NEUTRAL, 0.8F, 1.0F);

        // A fresh ball without the component replaces the filled one. The filled ball leaves the
        // world with the discarded projectile.
        give(level, new ItemStack(ModItems.CAPTUREBALL.get()), owner, pos);
    }

    private static void fail(ServerLevel level, Entity owner, Vec3 pos, Component message) {
        notifyFailure(level, owner, pos, message);
        returnEmptyBall(level, owner, pos);
    }

    private static void notifyFailure(ServerLevel level, Entity owner, Vec3 pos, Component message) {
        if (owner instanceof ServerPlayer player) {
            player.displayClientMessage(message, true); // Action-Bar-Slot
        }
        // The fail sound is played at pos for all nearby players, not only for the owner.
        level.playSound(null, pos.x, pos.y, pos.z, SoundEvents.DISPENSER_FAIL,
                SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    /** Spieler im Kreativmodus bekommen keinen leeren Ball zurueck. */
    private static void returnEmptyBall(ServerLevel level, Entity owner, Vec3 pos) {
        if (owner instanceof ServerPlayer player && player.getAbilities().instabuild) {
            return;
        }
        give(level, new ItemStack(ModItems.CAPTUREBALL.get()), owner, pos);
    }

    private static void give(ServerLevel level, ItemStack stack, Entity owner, Vec3 pos) {
        // A dead player or a missing owner gets the stack dropped at pos. A full inventory drops
        // the stack at the player instead.
        if (owner instanceof ServerPlayer player && player.isAlive()) {
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        } else {
            level.addFreshEntity(new ItemEntity(level, pos.x, pos.y, pos.z, stack));
        }
    }
}
