/*
 * Sends a one-time thank-you chat message to a player on the server, in Russian when the client
 * language starts with "ru" and in English otherwise. The sent flag is saved in the mod config, so
 * the message appears once across sessions. A per-player field stops the config from being
 * reloaded on every tick.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger.mixin;

import me.bratefen.dynamic_hunger.dynamic_hunger.ModConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ThanksForDownloadMixin {

    @Unique
    private boolean thankedThisSession = false;

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        ServerPlayer player = (ServerPlayer) (Object) this;

        if (!player.level().isClientSide() && !thankedThisSession) {

            // Loaded fresh instead of cached, so a flag saved earlier in this run is seen.
            ModConfig config = ModConfig.load();

            if (!config.hasThankedPlayer) {
                String lang = player.clientInformation().language();

                String text;

                if (lang.startsWith("ru")) {
                    text = "Спасибо, что скачали Dynamic Hunger! Приятной игры! P.S. Вы больше не увидите это сообщение автоматически.";
                } else {
                    text = "Thank you for downloading Dynamic Hunger! Enjoy the game! P.S. You will not see this message automatically again.";
                }

                player.sendSystemMessage(Component.literal("§7<§aQuillon§7> §f" + text), false);

                config.hasThankedPlayer = true;
                ModConfig.save(config);
            }

            // Set even when the player was already thanked, so later ticks skip reading the
            // config.
            thankedThisSession = true;
        }
    }
}
