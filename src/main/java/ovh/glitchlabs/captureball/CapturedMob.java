/*
 * Pairs an entity type id with that entity's saved NBT so that one item stack can carry a whole
 * mob. The same two fields are written by CODEC for saved data and by STREAM_CODEC for network
 * sync.
 */
package ovh.glitchlabs.captureball;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

/**
 * Komponente eines gefuellten Captureballs: Entity-Typ + serialisierter NBT-Snapshot.
 */
public record CapturedMob(ResourceLocation type, CompoundTag data) {

    /**
     * Map codec with the keys "type" and "data". Both fields are required, so saved data that
     * lacks either one fails to decode.
     */
    public static final Codec<CapturedMob> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("type").forGetter(CapturedMob::type),
            CompoundTag.CODEC.fieldOf("data").forGetter(CapturedMob::data)
    ).apply(instance, CapturedMob::new));

    /**
     * Writes the type first and then the tag, and reads them back in that same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CapturedMob> STREAM_CODEC = StreamCodec.composite(
            ResourceLocation.STREAM_CODEC, CapturedMob::type,
            ByteBufCodecs.COMPOUND_TAG, CapturedMob::data,
            CapturedMob::new
    );
}
