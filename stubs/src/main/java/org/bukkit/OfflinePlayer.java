// Stand-in for the Minecraft server's plug-in API: a player known to the server, online or not.
// Players are equal by UUID, online or offline.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean isOnline();

	Player getPlayer();
}
