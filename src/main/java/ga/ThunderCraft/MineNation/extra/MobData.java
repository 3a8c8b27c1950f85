/*
 * Ties a mob type to a job level and an experience reward, and registers it when built as a
 * spawn-egg unlock for that job.
 */
package ga.ThunderCraft.MineNation.extra;

import ga.ThunderCraft.MineNation.Inventorys.Unlocks;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class MobData {
	
	public EntityType mob;
	public int Level;
	public int Exp;
	public Baan baan;
	
	public MobData(EntityType mob, int Level, int Exp, Baan baan) {
		this.mob = mob;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = baan;
		Unlocks.setup(baan, Material.MONSTER_EGG, mob, 0, Level);
	}

}
