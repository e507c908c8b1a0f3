/*
 * Builds a NeoForge config spec that holds one list of entity ids which may not be captured, and
 * checks each entry when the config is loaded. isBlacklisted answers, for each entity type,
 * whether it is blocked. It matches an exact id or a "modid:*" entry for the type's namespace.
 * SPEC is built from the shared BUILDER after BLACKLIST has been defined, so the list is part of
 * the spec.
 */
package ovh.glitchlabs.captureball;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Defaults to three vanilla bosses. An empty list is allowed and blocks nothing. The supplier
     * gives the value for a newly added entry, and each entry must pass isValidEntry.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLIST = BUILDER
            .comment(
                    "Mobs, die NICHT mit dem Captureball gefangen werden koennen.",
                    "Format: \"namespace:entity_id\", z.B. \"minecraft:wither\".",
                    "Platzhalter fuer eine ganze Mod: \"modid:*\"."
            )
            .defineListAllowEmpty(
                    "blacklist",
                    List.of("minecraft:ender_dragon", "minecraft:warden", "minecraft:wither"),
                    () -> "minecraft:wither",
                    Config::isValidEntry
            );

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Accepts only strings that parse as a resource location. For a wildcard, the star is replaced
     * by a placeholder path so that only the namespace is checked. For example, "minecraft:*" is
     * tested as "minecraft:x".
     */
    private static boolean isValidEntry(Object obj) {
        if (obj instanceof String s) {
            if (s.endsWith(":*")) {
                return ResourceLocation.tryParse(s.substring(0, s.length() - 2) + ":x") != null;
            }
            return ResourceLocation.tryParse(s) != null;
        }
        return false;
    }

    /**
     * Prueft, ob der Entity-Typ direkt oder ueber den Platzhalter seiner Mod
     * auf der Blacklist steht.
     */
    public static boolean isBlacklisted(EntityType<?> type) {
        // Entries are parsed as ids, as isValidEntry checks them, so a bare "wither" matches
        // "minecraft:wither".
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        // For minecraft:zombie the wildcard to look for is "minecraft:*".
        String wildcard = id.getNamespace() + ":*";
        for (String entry : BLACKLIST.get()) {
            // tryParse gives null for malformed entries, which never equals the id. A wildcard
            // entry therefore matches only as the exact string.
            if (id.equals(ResourceLocation.tryParse(entry)) || entry.equals(wildcard)) {
                return true;
            }
        }
        return false;
    }
}
