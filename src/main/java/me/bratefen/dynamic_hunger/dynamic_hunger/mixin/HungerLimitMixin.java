/*
 * Enforces the experience-based food cap on the server, refuses eating once food reaches that cap,
 * and can replace regeneration with a custom timer. Each server tick clamps food and saturation,
 * then, when anyHungerRegen is set, advances a per-player counter that heals and adds exhaustion.
 * canEat recomputes the same cap on its own, so both hooks use the same limit.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger.mixin;

import me.bratefen.dynamic_hunger.dynamic_hunger.ModConfig;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class HungerLimitMixin {

    @Unique
    private static final ModConfig CONFIG = ModConfig.load();

    /**
     * Counts consecutive ticks in which the player qualifies for regeneration; each player
     * instance keeps its own count, and the count resets whenever the player stops qualifying.
     */
    @Unique
    private int regenTickCounter = 0;

    @Inject(method = "tick", at = @At("TAIL"))
    private void limitHunger(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // Only the server side changes food data here; the client copy is clamped by the client
        // mixin.
        if (!player.level().isClientSide()) {
            float bonusHunger = (player.experienceLevel / CONFIG.levelsPerHunger) * 2.0f;
            int maxHunger = (int) Math.min(CONFIG.baseHunger + bonusHunger, 20.0f);
            if (player.getFoodData().getFoodLevel() > maxHunger) {
                player.getFoodData().setFoodLevel(maxHunger);
                if (player.getFoodData().getSaturationLevel() > maxHunger) {
                    player.getFoodData().setSaturation(maxHunger);
                }
            }
            if (CONFIG.anyHungerRegen) {
                handleCustomRegen(player);
            }
        }
    }

    @Inject(method = "canEat", at = @At("HEAD"), cancellable = true)
    private void preventEating(boolean ignoreHunger, CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        float bonusHunger = (player.experienceLevel / CONFIG.levelsPerHunger) * 2.0f;
        int maxHunger = (int) Math.min(CONFIG.baseHunger + bonusHunger, 20.0f);
        // At or above the cap eating is refused unless the caller asks to ignore hunger; otherwise
        // the vanilla check runs unchanged.
        if (!ignoreHunger && player.getFoodData().getFoodLevel() >= maxHunger) {
            cir.setReturnValue(false);
        }
    }

    @Unique
    private void handleCustomRegen(Player player) {
        // The player qualifies only with some food and health below max. After 80 qualifying ticks
        // in a row they heal 1 health and gain 6 exhaustion, and the count restarts from zero.
        if (player.getFoodData().getFoodLevel() > 0 && !(player.getHealth() >= player.getMaxHealth())) {
            regenTickCounter++;
            if (regenTickCounter >= 80) {
                player.heal(1.0f);
                player.causeFoodExhaustion(6.0f);
                regenTickCounter = 0;
            }
        } else {
            regenTickCounter = 0;
        }
    }
}
