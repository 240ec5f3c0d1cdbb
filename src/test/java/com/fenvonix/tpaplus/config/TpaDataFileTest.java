/*
 * Tests TpaDataFile by enabling a plugin against the data.yml file on disk. Each test goes through
 * enable, which clears the file, may seed it with YAML text, then builds and enables a new
 * TpaPlus, so no test depends on a file left behind by another.
 */
package com.fenvonix.tpaplus.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import com.fenvonix.tpaplus.TpaPlus;

public class TpaDataFileTest {

    /**
     * Matches the stub JavaPlugin's data folder: plugins plus the class's simple name, relative to
     * the working directory.
     */
    private static final File FILE = new File("plugins/TpaPlus/data.yml");
    private static final UUID A = UUID.randomUUID(), B = UUID.randomUUID(), C = UUID.randomUUID();

    private static TpaDataFile enable(String data) throws Exception {
        FILE.delete();
        // A folder can only be deleted when empty, so the file is removed first.
        FILE.getParentFile().delete();
        if (data != null) {
            FILE.getParentFile().mkdirs();
            Files.writeString(FILE.toPath(), data);
        }
        TpaPlus plugin = new TpaPlus();
        plugin.onEnable();
        return plugin.getDataFile();
    }

    @Test
    public void enablingMakesDataFile() throws Exception {
        enable(null);
        assertTrue(FILE.isFile());
    }

    @Test
    public void readsListedUuidsInOrderSkippingMalformed() throws Exception {
        TpaDataFile data = enable("storage:\n  auto-accept-players: [" + A + ", not-a-uuid, " + B + "]\n");
        assertEquals(List.of(A, B), data.loadUuidList("storage.auto-accept-players"));
    }

    @Test
    public void saveAsyncWritesExactlyTheThreeLists() throws Exception {
        TpaDataFile data = enable("old-key: [" + A + "]\n");
        data.saveAsync(List.of(A), List.of(B), List.of(C));
        // saveAsync writes on another thread, so this checks every 50 ms, for about 5 seconds at
        // most, until C appears in the file.
        for (int i = 0; i < 100 && !Files.readString(FILE.toPath()).contains(C.toString()); i++) {
            Thread.sleep(50);
        }
        data.load();
        // The seeded old-key is expected to be gone, so saving must replace the whole file rather
        // than merge into it.
        assertEquals(List.of(), data.loadUuidList("old-key"));
        assertEquals(List.of(A), data.loadUuidList("storage.auto-accept-players"));
        assertEquals(List.of(B), data.loadUuidList("storage.incoming-tpa-disabled"));
        assertEquals(List.of(C), data.loadUuidList("storage.incoming-tpahere-disabled"));
    }
}
