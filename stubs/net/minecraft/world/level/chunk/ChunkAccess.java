// Stand-in for Minecraft's chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public record ChunkAccess(ChunkPos m_7697_) {
}
