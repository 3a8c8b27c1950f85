// Stand-in for the Minecraft server's plug-in API: a shot arrow.
package org.bukkit.entity;

public interface Arrow extends Entity {
	LivingEntity getShooter();
}
