// Stand-in for Forge's chunk events.
package net.minecraftforge.event.world;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkEvent {
    public record Load(Object getWorld, ChunkAccess getChunk) {
    }
}
