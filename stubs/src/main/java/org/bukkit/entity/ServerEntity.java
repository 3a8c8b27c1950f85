// Stand-in for the Minecraft server: a mob, or a shot or thrown projectile, with 20 health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class ServerEntity implements LivingEntity {
	private final int id;
	private final EntityType type;
	private Location location;
	private double health = 20;
	private Player killer;

	public ServerEntity(int id, EntityType type, Location location) {
		this.id = id;
		this.type = type;
		this.location = location;
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public String getName() {
		return type.getEntityClass().getSimpleName();
	}

	@Override
	public Player getKiller() {
		return killer;
	}

	/** Takes the damage; true when that killed it, and then it has full health again. */
	public boolean damage(double amount, Player by) {
		health -= amount;
		if (health > 0) return false;
		// Unlike the game, where the killed mob dies, here it stays and heals back to 20.
		health = 20;
		killer = by;
		return true;
	}

	public static class Projectile extends ServerEntity {
		private final LivingEntity shooter;

		public Projectile(EntityType type, LivingEntity shooter) {
			// Every projectile gets id -1 here, while the game gives each entity its own.
			super(-1, type, shooter.getLocation());
			this.shooter = shooter;
		}

		public LivingEntity getShooter() {
			return shooter;
		}
	}

	public static class ShotArrow extends Projectile implements Arrow {
		public ShotArrow(LivingEntity shooter) {
			super(EntityType.ARROW, shooter);
		}
	}

	public static class ThrownEgg extends Projectile implements Egg {
		public ThrownEgg(LivingEntity shooter) {
			super(EntityType.EGG, shooter);
		}
	}

	public static class ThrownSnowball extends Projectile implements Snowball {
		public ThrownSnowball(LivingEntity shooter) {
			super(EntityType.SNOWBALL, shooter);
		}
	}
}
