// Stand-in for Minecraft's ClientInformation.
package net.minecraft.server.level;

public record ClientInformation(String language) {}
