// Stand-in for Minecraft's namespaced id, such as "minecraft:stone".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) {
            // Throws IllegalArgumentException here, where Minecraft throws
            // ResourceLocationException.
            throw new IllegalArgumentException("Invalid id: " + namespace + ":" + path);
        }
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
