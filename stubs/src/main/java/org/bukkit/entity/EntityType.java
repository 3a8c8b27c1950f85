// Stand-in for the Minecraft server's plug-in API: the kinds of entity, each with the interface
// that its entities have (a top-level type in this package named as the mob).
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND(ArmorStand.class),
	BAT(Bat.class),
	CHICKEN(Chicken.class),
	COW(Cow.class),
	CREEPER(Creeper.class),
	HORSE(Horse.class),
	OCELOT(Ocelot.class),
	PIG(Pig.class),
	RABBIT(Rabbit.class),
	SHEEP(Sheep.class),
	SKELETON(Skeleton.class),
	SLIME(Slime.class),
	SPIDER(Spider.class),
	SQUID(Squid.class),
	VILLAGER(Villager.class),
	WITCH(Witch.class),
	WOLF(Wolf.class),
	ZOMBIE(Zombie.class),
	PLAYER(Player.class), ARROW(Arrow.class), EGG(Egg.class), SNOWBALL(Snowball.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}

interface ArmorStand extends LivingEntity {
}

interface Bat extends LivingEntity {
}

interface Chicken extends LivingEntity {
}

interface Cow extends LivingEntity {
}

interface Creeper extends LivingEntity {
}

interface Horse extends LivingEntity {
}

interface Ocelot extends LivingEntity {
}

interface Pig extends LivingEntity {
}

interface Rabbit extends LivingEntity {
}

interface Sheep extends LivingEntity {
}

interface Skeleton extends LivingEntity {
}

interface Slime extends LivingEntity {
}

interface Spider extends LivingEntity {
}

interface Squid extends LivingEntity {
}

interface Villager extends LivingEntity {
}

interface Witch extends LivingEntity {
}

interface Wolf extends LivingEntity {
}

interface Zombie extends LivingEntity {
}
