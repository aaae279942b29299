// Stand-in for Minecraft's server level: the block states between minY and maxY.
package net.minecraft.server.level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    private static final BlockState AIR = new Block().m_49966_();
    private final Map<BlockPos, BlockState> states = new ConcurrentHashMap<>();
    private final int minY;
    private final int maxY;

    public ServerLevel(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    public int m_141937_() {
        return minY;
    }

    public int m_151558_() {
        return maxY;
    }

    // The server: runs each task at once, as these states are safe on any thread.
    public java.util.concurrent.Executor m_142572_() {
        return Runnable::run;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    public void m_7731_(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
    }
}
