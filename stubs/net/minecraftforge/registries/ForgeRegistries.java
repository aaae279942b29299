// Stand-in for Forge's registries: blocks by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final Registry BLOCKS = new Registry();

    public static class Registry {
        private final Map<ResourceLocation, Block> blocks = new HashMap<>();
        private final Map<Block, ResourceLocation> ids = new HashMap<>();

        public void register(ResourceLocation id, Block block) {
            blocks.put(id, block);
            ids.put(block, id);
        }

        /**
         * An unknown id gives null here, whereas Forge's block registry gives its default, air.
         */
        public Block getValue(ResourceLocation id) {
            return blocks.get(id);
        }

        public ResourceLocation getKey(Block block) {
            return ids.get(block);
        }
    }
}
