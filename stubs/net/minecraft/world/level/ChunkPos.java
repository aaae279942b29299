// Stand-in for Minecraft's chunk position: 16 blocks a chunk in x and z.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    public int m_45604_() {
        return x * 16;
    }

    public int m_45605_() {
        return z * 16;
    }
}
