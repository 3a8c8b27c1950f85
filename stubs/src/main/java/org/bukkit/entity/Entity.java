// Stand-in for the Minecraft server's plug-in API: anything that lives in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	int getEntityId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	String getName();
}
