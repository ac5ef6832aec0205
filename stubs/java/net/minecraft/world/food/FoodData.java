// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5, exhaustion;

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public float getSaturationLevel() { return saturation; }
    public void setSaturation(float saturation) { this.saturation = saturation; }
    public float getExhaustionLevel() { return exhaustion; }
    /**
     * Unbounded here, unlike Minecraft, which caps exhaustion at 40.
     */
    public void addExhaustion(float exhaustion) { this.exhaustion += exhaustion; }
    @Override public String toString() { return "food=" + foodLevel + " saturation=" + saturation; }
}
