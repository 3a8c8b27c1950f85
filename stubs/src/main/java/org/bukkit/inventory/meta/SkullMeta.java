// Stand-in for the Minecraft server's plug-in API: a player head's name, lore and owner.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class SkullMeta extends ItemMeta {
	private String owner;

	/**
	 * Bukkit's setOwner returns a boolean; this one returns nothing.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + Objects.hashCode(owner);
	}

	@Override
	public String toString() {
		return super.toString() + " (head of " + owner + ")";
	}
}
