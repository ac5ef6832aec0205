// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player {
    public int experienceLevel, totalExperience;
    public boolean keepInventory;
    private final Level level;
    private final FoodData foodData = new FoodData();
    private float health = 20;

    public Player(boolean clientSide) { level = new Level(clientSide); }
    public Level level() { return level; }
    public FoodData getFoodData() { return foodData; }
    public float getHealth() { return health; }
    public float getMaxHealth() { return 20; }
    public void heal(float amount) { health = Math.min(health + amount, getMaxHealth()); }
    public void causeFoodExhaustion(float exhaustion) { foodData.addExhaustion(exhaustion); }
    /**
     * Empty here; Minecraft's server-side tick also ticks food data.
     */
    public void tick() {}
    public boolean canEat(boolean ignoreHunger) { return ignoreHunger || foodData.getFoodLevel() < 20; }
    /**
     * Uncapped, unlike Minecraft's limit of 100.
     */
    public int getBaseExperienceReward() { return keepInventory ? 0 : experienceLevel * 7; }
}
