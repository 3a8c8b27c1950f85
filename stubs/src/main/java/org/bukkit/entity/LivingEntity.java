// Stand-in for the Minecraft server's plug-in API: an entity with health, that can be killed.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	/** The player who dealt the killing blow, or null. */
	Player getKiller();
}
