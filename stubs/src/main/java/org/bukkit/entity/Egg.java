// Stand-in for the Minecraft server's plug-in API: a thrown egg.
package org.bukkit.entity;

public interface Egg extends Entity {
}
