/*
 * Reads a JSON map of old block ids to new block ids from a config file, then, whenever a
 * server-side chunk loads, hands the chunk to a two-thread pool. The pool scans a 16 by 16 column
 * across the level's vertical range and, for each block whose registry id has a mapping to a
 * registered block, queues a replacement. BLOCK_MAPPING is filled by loadBlockMappings and read by
 * the pool threads, so chunks scanned before loading see an empty map and change nothing. shutdown
 * stops the pool, and the next chunk load creates a new one.
 */
package com.dalbevik;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class BlockRemapper {
    private static final Gson GSON = new Gson();
    private static final Map<ResourceLocation, ResourceLocation> BLOCK_MAPPING = new HashMap<>();
    /**
     * Not final because onChunkLoad swaps in a fresh pool once this one has been shut down.
     */
    private static ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void loadBlockMappings() {
        File configDir = new File("config/block_replacer/");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        File file = new File(configDir, "block_remap.json");

        // An existing file is never overwritten; only a missing one gets the sample entry.
        if (!file.exists()) {
            try {
                // Write a simple default JSON mapping.
                FileWriter writer = new FileWriter(file);
                writer.write("{\n  \"oldmod:old_block\": \"newmod:new_block\"\n}");
                writer.close();
                System.out.println("[Block Replacer] Created default block_remap.json.");
            } catch (IOException e) {
                System.err.println("Error creating default block_remap.json: " + e.getMessage());
            }
        }

        try (FileReader reader = new FileReader(file)) {
            Type mapType = new TypeToken<Map<String, String>>() {}.getType();
            // Gson returns null for an empty file, so the loop throws and the catch below leaves
            // the map as it was.
            Map<String, String> rawMappings = GSON.fromJson(reader, mapType);
            for (Map.Entry<String, String> entry : rawMappings.entrySet()) {
                // Entries are added to whatever the map already holds. A repeated key replaces the
                // earlier value, and an id the ResourceLocation constructor rejects ends the loop,
                // skipping the entries after it.
                BLOCK_MAPPING.put(new ResourceLocation(entry.getKey()), new ResourceLocation(entry.getValue()));
            }
        } catch (Exception e) {
            System.err.println("Error loading block mappings: " + e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (event.getWorld() instanceof ServerLevel level) {
            ChunkAccess chunk = event.getChunk();
            if (EXECUTOR.isShutdown()) {
                EXECUTOR = Executors.newFixedThreadPool(2);
            }
            EXECUTOR.execute(() -> processChunk(level, chunk));
        }
    }

    // Scans every block of the chunk and replaces those that have a mapping.
    private static void processChunk(ServerLevel level, ChunkAccess chunk) {
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        int maxY = level.m_151558_();

        // With minX of 32, x runs from 32 to 47, so each scan covers 256 columns.
        for (int x = minX; x < minX + 16; x++) {
            for (int y = level.m_141937_(); y < maxY; y++) {
                for (int z = minZ; z < minZ + 16; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    Block oldBlock = level.m_8055_(pos).m_60734_();
                    ResourceLocation oldBlockId = ForgeRegistries.BLOCKS.getKey(oldBlock);

                    if (oldBlockId != null && BLOCK_MAPPING.containsKey(oldBlockId)) {
                        ResourceLocation newBlockId = BLOCK_MAPPING.get(oldBlockId);
                        Block newBlock = ForgeRegistries.BLOCKS.getValue(newBlockId);
                        if (newBlock != null) {
                            // The write is passed to the executor from level.m_142572_() rather
                            // than made on the pool thread; pos and newBlock are fresh per
                            // iteration, so each task writes its own position.
                            level.m_142572_().execute(() -> level.m_7731_(pos, newBlock.m_49966_(), 3));
                        }
                    }
                }
            }
        }
    }

    public static void shutdown() {
        EXECUTOR.shutdown();
        try {
            // The pool gets up to ten seconds to finish queued chunks before its threads are
            // interrupted.
            if (!EXECUTOR.awaitTermination(10, TimeUnit.SECONDS)) {
                EXECUTOR.shutdownNow();
            }
        } catch (InterruptedException e) {
            EXECUTOR.shutdownNow();
        }
    }
}
