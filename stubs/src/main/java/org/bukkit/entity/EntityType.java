// Stand-in for the Minecraft server's plug-in API: the kinds of entity, each with the interface
// that its entities have (a top-level type in this package named as the mob) and its number.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND(ArmorStand.class, 30),
	BAT(Bat.class, 65),
	CHICKEN(Chicken.class, 93),
	COW(Cow.class, 92),
	CREEPER(Creeper.class, 50),
	HORSE(Horse.class, 100),
	ITEM_FRAME(ItemFrame.class, 18),
	OCELOT(Ocelot.class, 98),
	PIG(Pig.class, 90),
	RABBIT(Rabbit.class, 101),
	SHEEP(Sheep.class, 91),
	SKELETON(Skeleton.class, 51),
	SLIME(Slime.class, 55),
	SPIDER(Spider.class, 52),
	SQUID(Squid.class, 94),
	VILLAGER(Villager.class, 120),
	WITCH(Witch.class, 66),
	WOLF(Wolf.class, 95),
	ZOMBIE(Zombie.class, 54),
	PLAYER(Player.class, -1), ARROW(Arrow.class, 10), EGG(Egg.class, 7), SNOWBALL(Snowball.class, 11);

	private final Class<? extends Entity> entityClass;
	private final int typeId;

	EntityType(Class<? extends Entity> entityClass, int typeId) {
		this.entityClass = entityClass;
		this.typeId = typeId;
	}

	/** The game's number for the kind, as a spawn egg's data value carries it. */
	public int getTypeId() {
		return typeId;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}

/**
 * Package-private and empty here; in Bukkit these are public interfaces, each in its own file.
 */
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

interface ItemFrame extends Entity {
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
