// Example host: does Forge's part for the mod. Each argument is a block id on a layer of chunk 0,0.
package com.dalbevik;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
    public static void main(String[] args) {
        new DalbeVikMod();
        // Each main run registers again; this stub bus then calls the listener once per
        // registration, whereas Forge's bus ignores a repeated register.
        MinecraftForge.EVENT_BUS.register(BlockRemapper.class);
        ServerLevel level = new ServerLevel(-64, -64 + args.length);
        for (int i = 0; i < args.length; i++) {
            Block block = new Block();
            ForgeRegistries.BLOCKS.register(new ResourceLocation(args[i]), block);
            level.m_7731_(new BlockPos(0, -64 + i, 0), block.m_49966_(), 3);
        }
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(level, new ChunkAccess(new ChunkPos(0, 0))));
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());

        for (int y = -64; y < level.m_151558_(); y++) {
            System.out.println(ForgeRegistries.BLOCKS.getKey(level.m_8055_(new BlockPos(0, y, 0)).m_60734_()));
        }
    }
}
