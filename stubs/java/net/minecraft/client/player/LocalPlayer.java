// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * Takes no arguments, unlike Minecraft's constructor.
     */
    public LocalPlayer() { super(true); }
    @Override public void tick() { super.tick(); }
}
