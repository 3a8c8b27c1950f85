// Stand-in for the Minecraft server's plug-in API: a thrown snowball.
package org.bukkit.entity;

public interface Snowball extends Entity {
}
