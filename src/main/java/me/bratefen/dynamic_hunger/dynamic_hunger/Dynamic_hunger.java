/*
 * Loads the mod config once at startup into a static field that the rest of the mod can read.
 */
package me.bratefen.dynamic_hunger.dynamic_hunger;

import net.fabricmc.api.ModInitializer;

public class Dynamic_hunger implements ModInitializer {

	public static ModConfig CONFIG;

	@Override
	public void onInitialize() {
		CONFIG = ModConfig.load();
	}
}
