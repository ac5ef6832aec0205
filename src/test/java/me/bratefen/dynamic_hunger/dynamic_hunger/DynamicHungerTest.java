/*
 * Runs the mod end to end. play pipes a script of newline-separated commands into the stub game's
 * standard input and starts the stub Fabric launcher, which applies the mixins and runs the
 * entrypoints; it then returns the whole printed transcript, which each test matches against a
 * regular expression. Each test starts with no config file, so the mod creates or reads a fresh
 * one.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.*;

class DynamicHungerTest {
    static final Path CONFIG = Path.of("config/dynamic_hunger.json");

    static String play(String commands) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Launcher.main(new String[0]);
        return printed.toString("UTF-8");
    }

    @BeforeEach
    void noConfig() {
        CONFIG.toFile().delete();
    }

    @Test
    void startRunsEntrypointsAndWritesDefaults() throws Exception {
        // Cleared first so the assertion below proves that this run's entrypoint set it.
        Dynamic_hunger.CONFIG = null;
        play("");
        assertNotNull(Dynamic_hunger.CONFIG);
        assertEquals(new Gson().toJson(new ModConfig()), Files.readString(CONFIG));
    }

    @Test
    void foodCapAndRegenFollowEditedConfig() throws Exception {
        // Keys left out keep their defaults. The regex expects level 10 to cut food 20 and
        // saturation 15 to 6 on both sides, and with regeneration off health stays 10.0 after 80
        // ticks.
        Files.writeString(CONFIG, "{baseHunger:4,levelsPerHunger:10,anyHungerRegen:false}");
        assertTrue(play("level 10\nfood 20 15\ntick 1\nfood 20 5\ntick 1\nlevel 100\nfood 25 3\nhealth 10\ntick 80")
                .matches("(?s).*food=6 saturation=6.0.*client food=6 saturation=6.0.*food=6 saturation=5.0.*server food=20 "
                        + "saturation=3.0 health=10.0 exhaustion=0.0\nclient food=20 saturation=3.0\n"));
    }

    @Test
    void eatingIsRefusedAtTheCap() throws Exception {
        assertTrue(play("level 10\nfood 10 0\neat\nfood 9 0\neat")
                .matches("(?s).*can eat: false, always-edible food: true.*can eat: true.*"));
    }

    @Test
    void healthRegeneratesOnThe80thEligibleTick() throws Exception {
        assertTrue(play("health 10\ntick 79\nfood 0 0\ntick 1\nfood 9 0\ntick 79\ntick 1")
                .matches("(?s).*=10.0 exhaustion=0.0\nclient food=6 saturation=0.0.*=11.0 exhaustion=6.0.*"));
    }

    @Test
    void deathDropsAShareOfTotalExperience() throws Exception {
        // 37 with the default xpDropPercent of 0.5 gives 18.5, shown as 18; with keepInventory
        // nothing drops.
        assertTrue(play("xp 37\ndie\nkeepInventory\ndie").matches("(?s).*drops 18 xp.*drops 0 xp.*"));
    }

    @Test
    void firstPlayerIsThankedOnce() throws Exception {
        // The regex allows only one chat line, so the second join is not thanked; once the config
        // is deleted, a fresh run thanks the default en_us player again.
        assertTrue(play("join ru_ru\ntick 2\njoin en_us\ntick 1")
                .matches("[^\\[]*\\[chat] §7<§aQuillon§7> §fСпасибо[^\\[]*"));
        Files.delete(CONFIG);
        assertTrue(play("tick 1").contains("§fThank you for downloading"));
    }
}
