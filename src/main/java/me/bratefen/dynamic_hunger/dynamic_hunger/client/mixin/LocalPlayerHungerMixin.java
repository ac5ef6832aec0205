/*
 * Caps the local player's food level at the end of each client tick, using a limit that grows with
 * experience level. Saturation is lowered to that limit as well when food was over it, so the
 * client's copy agrees with the server-side cap.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger.client.mixin;

import me.bratefen.dynamic_hunger.dynamic_hunger.ModConfig;

import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerHungerMixin {

    @Unique
    private static final ModConfig CONFIG = ModConfig.load();

    @Inject(method = "tick", at = @At("TAIL"))
    private void enforceClientHungerLimit(CallbackInfo ci) {
        LocalPlayer player = (LocalPlayer) (Object) this;

        // The limit is base plus bonus, capped at 20 and then truncated by the int cast: a base of
        // 6 and a bonus of 8 give 14, while a sum of 23 gives 20.
        float bonusHunger = (player.experienceLevel / CONFIG.levelsPerHunger) * 2.0f;
        int maxHunger = (int) Math.min(CONFIG.baseHunger + bonusHunger, 20.0f);

        if (player.getFoodData().getFoodLevel() > maxHunger) {
            player.getFoodData().setFoodLevel(maxHunger);

            if (player.getFoodData().getSaturationLevel() > maxHunger) {
                player.getFoodData().setSaturation(maxHunger);
            }
        }
    }
}
