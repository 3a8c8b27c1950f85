/*
 * Describes a block or item tied to a job level and an experience reward. Every constructor except
 * the material-only one registers it as an unlock through Unlocks.setup when the object is built.
 * Constructors that take no Baan register the entry under Bouwer but leave the baan field null.
 * Fields that are not passed keep Java defaults: Data, Level and Exp are 0, tool is null, and
 * allPos and dev4 are false. Since registration happens in the constructor, an unlock menu lists
 * only entries created before it opens, and building the same ItemData twice lists it twice.
 */
package ga.ThunderCraft.MineNation.extra;

import ga.ThunderCraft.MineNation.Inventorys.Unlocks;

import org.bukkit.Material;

public class ItemData {
	
	public Material material;
	public String tool;
	/**
	 * Damage value passed to Unlocks.setup. Constructors that don't take it register with 0.
	 */
	public int Data;
	public int Level;
	public int Exp;
	public Baan baan;
	public boolean allPos = false;
	public boolean dev4 = false;
	
	public ItemData(Material material, String tool, int Level, int Exp, Baan Baan) {
		this.material = material;
		this.tool = tool;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = Baan;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	public ItemData(Material material, int Data, boolean dev4, String tool, int Level, int Exp, Baan Baan) {
		this.material = material;
		this.Data = Data;
		this.tool = tool;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = Baan;
		this.dev4 = dev4;
		Unlocks.setup(Baan, material, Data, Level);
	}
	
	public ItemData(Material material, String tool, int Level, int Exp, Baan Baan, boolean allPos) {
		this.material = material;
		this.tool = tool;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = Baan;
		this.allPos = allPos;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	public ItemData(Material material, int Data, String tool, int Level, int Exp, Baan Baan) {
		this.material = material;
		this.tool = tool;
		this.Data = Data;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = Baan;
		Unlocks.setup(Baan, material, Data, Level);
	}
	
	public ItemData(Material material, int Level, int Exp, Baan Baan, boolean allPos) {
		this.material = material;
		this.Level = Level;
		this.Exp = Exp;
		this.baan = Baan;
		this.allPos = allPos;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	/**
	 * baan stays null here even though the unlock is filed under Bouwer, so code that reads baan
	 * sees no job.
	 */
	public ItemData(Material material, int Level, int Exp, boolean allPos) {
		this.material = material;
		this.Level = Level;
		this.Exp = Exp;
		this.allPos = allPos;
		Unlocks.setup(Baan.Bouwer, material, 0, Level);
	}
	
	public ItemData(Material material, int Data, int Level, int Exp) {
		this.material = material;
		this.Data = Data;
		this.Level = Level;
		this.Exp = Exp;
		Unlocks.setup(Baan.Bouwer, material, Data, Level);
	}
	
	public ItemData(Material material, int Data, boolean dev4, int Level, int Exp) {
		this.material = material;
		this.Data = Data;
		this.dev4 = dev4;
		this.Level = Level;
		this.Exp = Exp;
		Unlocks.setup(Baan.Bouwer, material, Data, Level);
	}

	public ItemData(Material material, int Level, int Exp) {
		this.material = material;
		this.Level = Level;
		this.Exp = Exp;
		Unlocks.setup(Baan.Bouwer, material, 0, Level);
	}
	
	/**
	 * Exp stays 0 with this constructor.
	 */
	public ItemData(Material material, Baan Baan, int Level) {
		this.material = material;
		this.baan = Baan;
		this.Level = Level;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	public ItemData(Material material, int Data, Baan Baan, int Level) {
		this.material = material;
		this.Data = Data;
		this.baan = Baan;
		this.Level = Level;
		Unlocks.setup(Baan, material, Data, Level);
	}
	
	public ItemData(Material material, Baan Baan, int Level, int Exp) {
		this.material = material;
		this.baan = Baan;
		this.Level = Level;
		this.Exp = Exp;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	public ItemData(Material material, int Data, Baan Baan, int Level, int Exp) {
		this.material = material;
		this.Data = Data;
		this.baan = Baan;
		this.Level = Level;
		this.Exp = Exp;
		Unlocks.setup(Baan, material, Data, Level);
	}
	
	/**
	 * Sets only the material and adds nothing to Unlocks.
	 */
	public ItemData(Material material) {
		this.material = material;
	}
	
	public ItemData(Material material, Baan Baan, int Level, boolean allPos) {
		this.material = material;
		this.baan = Baan;
		this.Level = Level;
		this.allPos = allPos;
		Unlocks.setup(Baan, material, 0, Level);
	}
	
	public ItemData(Material material, Baan Baan, int Level, int Exp, boolean allPos) {
		this.material = material;
		this.baan = Baan;
		this.Level = Level;
		this.Exp = Exp;
		this.allPos = allPos;
		Unlocks.setup(Baan, material, 0, Level);
	}

}
