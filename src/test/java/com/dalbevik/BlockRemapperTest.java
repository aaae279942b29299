/*
 * Checks BlockRemapper's config handling from the outside: the default mapping is written only
 * when the file is absent, and ExampleServer's chunk comes out remapped after the stopping event.
 * Both tests use the same file on disk, so each writes the file it needs first.
 */
package com.dalbevik;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class BlockRemapperTest {
    private static final Path FILE = Path.of("config/block_replacer/block_remap.json");

    @Test
    public void writesDefaultMappingOnlyWhenMissing() throws Exception {
        Files.deleteIfExists(FILE);
        BlockRemapper.loadBlockMappings();
        assertEquals("{\n  \"oldmod:old_block\": \"newmod:new_block\"\n}", Files.readString(FILE));

        // An existing file, even an empty object, must be left exactly as written.
        Files.writeString(FILE, "{}");
        BlockRemapper.loadBlockMappings();
        assertEquals("{}", Files.readString(FILE));
    }

    @Test
    public void remapsLoadedChunkByTheTimeTheServerHasStopped() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"t:bottom\": \"t:new\", \"t:top\": \"t:new\", \"t:orphan\": \"t:missing\","
                + " \"Bad Id\": \"t:new\", \"t:after\": \"t:new\"}");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ExampleServer.main(new String[] {"t:bottom", "t:kept", "t:orphan", "t:after", "t:new", "t:top"});
            // A second world in the same session.
            ExampleServer.main(new String[] {"t:bottom"});
        } finally {
            System.setOut(out);
        }
        // Expected: bottom and top become t:new; t:orphan stays because t:missing is never
        // registered; t:after stays because its entry follows the invalid "Bad Id" key; the
        // seventh line is the second world's bottom layer, which is remapped too.
        assertEquals(List.of("t:new", "t:kept", "t:orphan", "t:after", "t:new", "t:new", "t:new"), printed.toString().lines().toList());
    }
}
