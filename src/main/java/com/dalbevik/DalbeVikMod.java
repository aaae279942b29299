package com.dalbevik;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(DalbeVikMod.MOD_ID)
public class DalbeVikMod {
    public static final String MOD_ID = "dalbevik";

    /**
     * Mappings are read once, when the mod is constructed.
     */
    public DalbeVikMod() {
        // Register our event listeners.
        MinecraftForge.EVENT_BUS.register(this);
        // Load mappings from the JSON file.
        BlockRemapper.loadBlockMappings();
        // Stop the remapper's worker threads when the server stops.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void onServerStopping(ServerStoppingEvent event) {
                // Stops the remapper's thread pool so pending chunk scans end with the server.
                BlockRemapper.shutdown();
            }
        });
    }
}
