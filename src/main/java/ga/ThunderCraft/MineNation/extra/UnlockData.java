/*
 * Describes one unlockable thing: a material with a data value, a required Level, a display name
 * and, with the five-argument constructor, an entity type. The shared comparator sorts these by
 * Level.
 */
package ga.ThunderCraft.MineNation.extra;

import java.util.Comparator;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class UnlockData {

	public Material material;
	public int Data;
	public int Level;
	public EntityType mob;
	public String Name;
	
	public UnlockData(Material material, int Level, int Data, String Name) {
		this.material=material;
		this.Data=Data;
		this.Level=Level;
		this.Name =Name;
	}
	
	/**
	 * Same as the four-argument constructor but also sets mob. With the other constructor, mob
	 * stays null.
	 */
	public UnlockData(Material material, int Level,int Data, EntityType mob, String Name) {
		this.material=material;
		this.Data=Data;
		this.Level=Level;
		this.Name =Name;
		this.mob=mob;
	}
	
	public static final Comparator<UnlockData> ASCENDING_COMPARATOR = new Comparator<UnlockData>() {
		@Override
		public int compare(UnlockData d , UnlockData d1) {
			// The result is negative when d has the lower Level. For example, Levels 3 and 5 give
			// -2, so 3 comes first in the sorted order.
			return d.Level-d1.Level;
		}
	};
	
}
