// Stand-in for the Minecraft server's plug-in API: where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	/**
	 * Only SIDEBAR here; Bukkit also has BELOW_NAME and PLAYER_LIST.
	 */
	SIDEBAR
}
