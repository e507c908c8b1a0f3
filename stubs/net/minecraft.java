// Stand-in for the Minecraft classes that the mod uses; a package is a class here, its classes unindented.
package net;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class minecraft {
public static class core {
// Also stands for a block face, as the step to the next block.
public record BlockPos(int x, int y, int z) {
    public BlockPos relative(BlockPos side) { return new BlockPos(x + side.x, y + side.y, z + side.z); }
}

public static class registries {
public interface Registries {
    Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    Registry<Item> ITEM = new Registry<>();
    Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();

    class Registry<T> extends HashMap<ResourceLocation, T> {
        public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findAny().orElse(null); }
    }
}

public interface BuiltInRegistries extends Registries {}
}

public static class component {
// Its own builder; nothing is saved or sent, so the codecs are dropped.
public static class DataComponentType<T> {
    public static <T> DataComponentType<T> builder() { return new DataComponentType<>(); }
    public DataComponentType<T> persistent(Codec<T> codec) { return this; }
    public DataComponentType<T> networkSynchronized(StreamCodec<RegistryFriendlyByteBuf, T> codec) { return this; }
    public DataComponentType<T> build() { return this; }
}

public interface DataComponents {
    DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>();
}
}

public static class particles {
public interface ParticleTypes {
    String POOF = "poof", END_ROD = "end_rod";
}
}
}

public static class nbt {
public static class CompoundTag extends LinkedHashMap<String, Object> {
    public static final Codec<CompoundTag> CODEC = new Codec<>();

    /**
     * HashMap.clone is shallow, so nested maps are shared, whereas Minecraft's copy also copies
     * nested tags.
     */
    public CompoundTag copy() { return (CompoundTag) clone(); }
    public void putString(String key, String value) { put(key, value); }
    public String getString(String key) { return (String) getOrDefault(key, ""); }
    /**
     * Doubles are stored as strings and parsed back, so a value of another type under the key
     * makes getDouble throw, where Minecraft keeps a double tag and gives 0 for a mismatched one.
     */
    void putDouble(String key, double value) { put(key, String.valueOf(value)); }
    double getDouble(String key) { return Double.parseDouble((String) getOrDefault(key, "0")); }
}
}

public static class network {
public static class RegistryFriendlyByteBuf {}

public static class codec {
public static class StreamCodec<B, V> {
    public static <B, V, T, U> StreamCodec<B, V> composite(StreamCodec<? super B, T> codec1, Function<V, T> getter1, StreamCodec<? super B, U> codec2, Function<V, U> getter2, BiFunction<T, U, V> constructor) {
        return new StreamCodec<>();
    }
}

public interface ByteBufCodecs {
    StreamCodec<RegistryFriendlyByteBuf, CompoundTag> COMPOUND_TAG = new StreamCodec<>();
}
}

public static class chat {
public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public String toString() { return key + Arrays.toString(args); }
}
}
}

public static class resources {
public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> CODEC = new Codec<>();
    public static final StreamCodec<RegistryFriendlyByteBuf, ResourceLocation> STREAM_CODEC = new StreamCodec<>();

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public String getNamespace() { return namespace; }
    public String toString() { return namespace + ":" + path; }

    public static ResourceLocation tryParse(String id) {
        String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
        return parts[0].matches("[a-z0-9_.-]+") && parts[1].matches("[a-z0-9_./-]+") ? new ResourceLocation(parts[0], parts[1]) : null;
    }
}
}

public static class server {
public static class level {
public static class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log.add(count + " particles " + type + " at " + x + ", " + y + ", " + z);
    }
}

public static class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }
    /**
     * The actionBar flag is ignored; in Minecraft it chooses the action bar over chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) { level.log.add("message " + message); }
}
}
}

public static class sounds {
public interface SoundEvents {
    String ENDERMAN_TELEPORT = "enderman.teleport", DISPENSER_FAIL = "dispenser.fail", SNOWBALL_THROW = "snowball.throw";
}

public enum SoundSource { NEUTRAL }
}

// Nothing is drawn.
public static class client {
public static class renderer {
public static class entity {
public static class ThrownItemRenderer {}
}

public static class item {
public static class ItemProperties {
    public static void register(Item item, ResourceLocation name, Property property) {}

    public interface Property {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }
}
}
}
}

public static class world {
public enum InteractionHand { MAIN_HAND }

public record InteractionResultHolder<T>(T object) {
    /**
     * The side is ignored and no result kind is kept; in Minecraft this gives SUCCESS on the
     * client and CONSUME on the server.
     */
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) { return new InteractionResultHolder<>(object); }
}

public static class entity {
public static class Entity {
    public Level level;
    EntityType<?> type;
    Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    float yRot, xRot;
    public float fallDistance;
    UUID uuid = UUID.randomUUID();
    boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { position = new Vec3(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public float getBbHeight() { return type.height; }
    public boolean isAlive() { return !removed; }
    // Nothing rides or is led here.
    public boolean isPassenger() { return false; }
    public boolean isVehicle() { return false; }
    public void discard() { removed = true; level.entities.remove(this); }
    public String toString() { return Registries.ENTITY_TYPE.getKey(type) + " at " + position; }

    /**
     * Position is neither written nor read, so load leaves the entity at 0, 0, 0 and the caller
     * must place it; Minecraft saves and restores Pos.
     */
    public boolean save(CompoundTag tag) {
        tag.putString("id", Registries.ENTITY_TYPE.getKey(type).toString());
        tag.putString("UUID", uuid.toString());
        tag.putDouble("Yaw", yRot);
        tag.putDouble("Pitch", xRot);
        tag.putDouble("MotionX", deltaMovement.x);
        tag.putDouble("MotionY", deltaMovement.y);
        tag.putDouble("MotionZ", deltaMovement.z);
        tag.putDouble("FallDistance", fallDistance);
        return !removed;
    }

    public void load(CompoundTag tag) {
        uuid = tag.containsKey("UUID") ? UUID.fromString(tag.getString("UUID")) : uuid;
        moveTo(0, 0, 0, (float) tag.getDouble("Yaw"), (float) tag.getDouble("Pitch"));
        deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        fallDistance = (float) tag.getDouble("FallDistance");
    }
}

public static class LivingEntity extends Entity {
    /**
     * Every living entity starts at 20 health whatever its type; in Minecraft it starts at the
     * type's maximum health.
     */
    float health = 20;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean save(CompoundTag tag) { tag.putDouble("Health", health); return super.save(tag); }
    public void load(CompoundTag tag) { super.load(tag); health = tag.containsKey("Health") ? (float) tag.getDouble("Health") : health; }
}

public static class Mob extends LivingEntity {
    public Mob(EntityType<?> type, Level level) { super(type, level); }
    public boolean isLeashed() { return false; }
    public void dropLeash(boolean broadcast, boolean dropLead) {}
}

public enum MobCategory { MISC }

// Its own builder here.
public static class EntityType<T extends Entity> {
    /**
     * Pig and wither are both plain Mobs of height 1 here, not Minecraft's own entity classes and
     * sizes.
     */
    public static final EntityType<Mob> PIG = register("pig", Mob::new), WITHER = register("wither", Mob::new);
    public static final EntityType<Entity> PLAYER = register("player", null), ITEM = register("item", null);
    BiFunction<EntityType<T>, Level, T> factory;
    float height;

    static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = Builder.of(factory, MobCategory.MISC).sized(1, 1);
        Registries.ENTITY_TYPE.put(ResourceLocation.fromNamespaceAndPath("minecraft", name), type);
        return type;
    }

    public T create(Level level) { return factory == null ? null : factory.apply(this, level); }
    public Component getDescription() { return Component.translatable("entity." + Registries.ENTITY_TYPE.getKey(this).toString().replace(':', '.')); }

    // Empty for an unknown "id".
    public static Optional<Entity> create(CompoundTag tag, Level level) {
        // An unparsable id gives a null key that finds nothing; player and item have no factory,
        // so they also give an empty result, whereas Minecraft creates an item entity.
        Optional<Entity> entity = Optional.ofNullable(Registries.ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("id")))).map(type -> type.create(level));
        entity.ifPresent(created -> created.load(tag));
        return entity;
    }

    public static class Builder<T extends Entity> extends EntityType<T> {
        public static <T extends Entity> Builder<T> of(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) { Builder<T> builder = new Builder<>(); builder.factory = factory; return builder; }
        public Builder<T> sized(float width, float height) { this.height = height; return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String name) { return this; }
    }
}

public static class item {
public static class ItemEntity extends Entity {
    ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.ITEM, level); moveTo(x, y, z, 0, 0); this.item = item; }
}
}

public static class projectile {
// It does not fly: the host hands it its hit.
public abstract static class ThrowableItemProjectile extends Entity {
    Entity owner;
    ItemStack item;

    protected ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); }
    /**
     * The projectile stays at 0, 0, 0 rather than starting at the shooter's eyes as in Minecraft.
     */
    protected ThrowableItemProjectile(EntityType<?> type, LivingEntity shooter, Level level) { this(type, level); owner = shooter; }
    protected abstract Item getDefaultItem();
    protected void onHit(HitResult result) {}
    public void hit(HitResult result) { onHit(result); }
    public Entity getOwner() { return owner; }
    public ItemStack getItem() { return item != null ? item : new ItemStack(getDefaultItem()); }
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }
    /**
     * It sets no motion; in Minecraft it gives the projectile a velocity from these angles.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {}
}
}

public static class player {
public static class Player extends LivingEntity {
    Inventory inventory = new Inventory();
    Abilities abilities = new Abilities();

    public Player(Level level) { super(EntityType.PLAYER, level); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    /**
     * The hand is ignored and slot 0 is returned; Minecraft returns the selected slot or the
     * offhand.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.items.get(0); }
    /**
     * The withName flag is ignored, and the item simply appears 1.5 above the feet.
     */
    public void drop(ItemStack stack, boolean withName) { level.addFreshEntity(new ItemEntity(level, position.x, position.y + 1.5, position.z, stack)); }

    public static class Inventory {
        public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

        /**
         * Matching stacks are topped up in slot order, without Minecraft's preference for the
         * selected slot; for example, 5 added to a slot holding 62 of 64 fills it and puts 3 in
         * the first empty slot.
         */
        public boolean add(ItemStack stack) {
            for (ItemStack slot : items) {
                if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                    int moved = Math.min(stack.count, slot.getMaxStackSize() - slot.count);
                    slot.count += moved;
                    stack.count -= moved;
                }
            }
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                if (items.get(i).isEmpty()) {
                    items.set(i, stack.copyWithCount(Math.min(stack.count, stack.getMaxStackSize())));
                    stack.count -= items.get(i).count;
                }
            }
            return stack.isEmpty();
        }
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
}
}

public static class item {
public static class Item {
    int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>(player.getItemInHand(hand)); }

    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}

public static class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    public Item item;
    Map<DataComponentType<?>, Object> components = new HashMap<>();
    public int count = 1;

    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    int getMaxStackSize() { return has(DataComponents.MAX_STACK_SIZE) ? get(DataComponents.MAX_STACK_SIZE) : item.maxStackSize; }
    static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.components.equals(b.components); }
    public String toString() { return count + " " + Registries.ITEM.getKey(item) + " " + components.values(); }

    // Takes nothing from a creative player.
    public void consume(int amount, LivingEntity entity) {
        if (!(entity instanceof Player player && player.abilities.instabuild)) {
            count -= amount;
        }
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }
}
}

public static class level {
// Sounds, particles and messages go into the log.
public static class Level {
    public List<Entity> entities = new ArrayList<>();
    public List<String> log = new ArrayList<>();
    boolean isClientSide;

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public void playSound(Player player, double x, double y, double z, String sound, Object source, float volume, float pitch) {
        log.add("sound " + sound + " at " + x + ", " + y + ", " + z);
    }
}
}

public static class phys {
public static class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    /**
     * x, y and z can be assigned here, while Minecraft's Vec3 keeps them final.
     */
    public double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public static Vec3 atBottomCenterOf(BlockPos pos) { return new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5); }
    public String toString() { return x + ", " + y + ", " + z; }
}

public abstract static class HitResult {
    Vec3 location;

    HitResult(Vec3 location) { this.location = location; }
    public Vec3 getLocation() { return location; }
}

public static class EntityHitResult extends HitResult {
    Entity entity;

    public EntityHitResult(Entity entity) { super(entity.position); this.entity = entity; }
    public Entity getEntity() { return entity; }
}

public static class BlockHitResult extends HitResult {
    BlockPos direction, blockPos;

    public BlockHitResult(Vec3 location, BlockPos direction, BlockPos blockPos) { super(location); this.direction = direction; this.blockPos = blockPos; }
    public BlockPos getDirection() { return direction; }
    public BlockPos getBlockPos() { return blockPos; }
}
}
}
}
