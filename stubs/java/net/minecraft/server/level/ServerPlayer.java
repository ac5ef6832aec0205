// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final ClientInformation clientInformation;

    public ServerPlayer(String language) { super(false); clientInformation = new ClientInformation(language); }
    @Override public void tick() { super.tick(); }
    public ClientInformation clientInformation() { return clientInformation; }
    /**
     * Ignores overlay, which in Minecraft selects the action bar.
     */
    public void sendSystemMessage(Component message, boolean overlay) { System.out.println("[chat] " + message.text()); }
}
