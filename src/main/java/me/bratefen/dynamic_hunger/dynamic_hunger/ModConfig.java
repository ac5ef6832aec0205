/*
 * Holds the mod's settings as public fields and maps them to config/dynamic_hunger.json, relative
 * to the working directory, through Gson. When that file is absent, load writes the defaults to
 * it; otherwise it parses the file.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ModConfig {

    private static final Path FILE = Path.of("config", "dynamic_hunger.json");

    public int baseHunger = 6;
    public int levelsPerHunger = 5;
    public double xpDropPercent = 0.5;
    public boolean anyHungerRegen = true;
    public boolean hasThankedPlayer = false;

    public static ModConfig load() {
        if (!Files.exists(FILE)) {
            ModConfig defaults = new ModConfig();
            save(defaults);
            return defaults;
        }
        try {
            // Keys missing from the file keep their field defaults because Gson builds the object
            // with the no-arg constructor; an empty file parses to null.
            return new Gson().fromJson(Files.readString(FILE), ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save(ModConfig config) {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
