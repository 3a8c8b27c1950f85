// Stand-in for the Minecraft server's plug-in API: a player's game mode.
package org.bukkit;

public enum GameMode {
	/**
	 * Lacks ADVENTURE and SPECTATOR.
	 */
	SURVIVAL, CREATIVE
}
