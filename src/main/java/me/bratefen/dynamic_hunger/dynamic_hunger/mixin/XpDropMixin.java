/*
 * Makes a player's death experience reward a configured fraction of total experience, injecting
 * where getBaseExperienceReward first reads experienceLevel and returning there.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger.mixin;

import me.bratefen.dynamic_hunger.dynamic_hunger.ModConfig;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class XpDropMixin {

    /**
     * Read once when the class initializes, so config edits made later in the run do not change
     * the fraction.
     */
    @Unique
    private static final ModConfig CONFIG = ModConfig.load();

    /**
     * Replaces the vanilla reward past keepInventory: xpDropPercent times totalExperience,
     * truncated, e.g. 0.5 and 37 give 18.
     */
    @Inject(method = "getBaseExperienceReward", at = @At(value = "FIELD", target = "Lnet/minecraft/world/entity/player/Player;experienceLevel:I"), cancellable = true)
    protected void customXpDrop(CallbackInfoReturnable<Integer> cir) {
        Player player = (Player) (Object) this;

        cir.setReturnValue((int) (player.totalExperience * CONFIG.xpDropPercent));
    }
}
