// Stand-in for the Minecraft server's plug-in API: what a player does with a block.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit's Action also has the left-click, right-click-air and physical values.
	 */
	RIGHT_CLICK_BLOCK
}
