// Stand-in for Minecraft's FoodData: the food level, and exhaustion that wears it down.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustion;

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** Every 4 points of exhaustion cost one food point. */
    public void addExhaustion(float amount) {
        exhaustion += amount;
        while (exhaustion >= 4) {
            exhaustion -= 4;
            foodLevel = Math.max(0, foodLevel - 1);
        }
    }
}
