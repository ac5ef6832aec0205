package me.bratefen.dynamic_hunger.dynamic_hunger.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entrypoint; the client-side hunger cap lives in LocalPlayerHungerMixin.
 */
public class Dynamic_hungerClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This entrypoint is suitable for setting up client-specific logic, such as rendering.
	}
}
