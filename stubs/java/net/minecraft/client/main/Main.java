// Stand-in for Minecraft: a single-player game played from standard input.
package net.minecraft.client.main;

import java.util.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    /**
     * Ignores args, which Minecraft's Main parses as launch options.
     */
    public static void main(String[] args) {
        ServerPlayer server = new ServerPlayer("en_us");
        LocalPlayer client = new LocalPlayer();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] word = in.nextLine().split(" ");
            switch (word[0]) {
                case "join" -> { server = new ServerPlayer(word[1]); client = new LocalPlayer(); }
                case "level" -> server.experienceLevel = client.experienceLevel = Integer.parseInt(word[1]);
                case "keepInventory" -> server.keepInventory = true;
                case "xp" -> server.totalExperience = Integer.parseInt(word[1]);
                case "food" -> List.of(server, client).forEach(player -> {
                    player.getFoodData().setFoodLevel(Integer.parseInt(word[1]));
                    player.getFoodData().setSaturation(Float.parseFloat(word[2]));
                });
                case "health" -> server.heal(Float.parseFloat(word[1]) - server.getHealth());
                case "tick" -> { for (int i = Integer.parseInt(word[1]); i > 0; i--) { server.tick(); client.tick(); } }
                case "eat" -> System.out.println("can eat: " + server.canEat(false) + ", always-edible food: " + server.canEat(true));
                case "die" -> System.out.println("drops " + server.getBaseExperienceReward() + " xp");
            }
            System.out.println("server " + server.getFoodData() + " health=" + server.getHealth() + " exhaustion="
                    + server.getFoodData().getExhaustionLevel() + "\nclient " + client.getFoodData());
        }
    }
}
