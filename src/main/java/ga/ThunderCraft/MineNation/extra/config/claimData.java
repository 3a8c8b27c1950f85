/*
 * Stores chunk claims in one YAML configuration per world, kept in MineNation's shared world maps.
 * Every method first loads the world's file into MineNation.worlddata if its name is not yet in
 * MineNation.worlds. It then reads or writes the section keyed by the chunk's string form, which
 * holds the owner UUID under eigenaar, a members list of UUIDs and a teamAccess flag. Changes stay
 * in memory; none of these methods saves the file.
 */
package ga.ThunderCraft.MineNation.extra.config;

import ga.ThunderCraft.MineNation.MineNation;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class claimData {

	public static void Claim(Chunk chunk, Player player) {
		// Loads the world's .yml under worldsdata once and records the world name so later calls
		// reuse the loaded configuration; a missing file loads as empty.
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		// Overwrites any earlier owner and leaves members and teamAccess as they were; the owner's
		// claim count is not raised here.
		MineNation.worlddata.get(chunk.getWorld()).set(chunk.toString() + ".eigenaar", player.getUniqueId().toString());
	}

	public static void unClaim(Chunk chunk) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		// The owner lookup runs outside the try, so only the count update has its failures
		// ignored.
		playerData pdata = playerData.getPlayerData(getPlayer(chunk));
		try {
			pdata.setClaims(pdata.getClaims() - 1);
		} catch (Exception e) {
		}
		// Setting the chunk key to null removes the whole section, including owner, members and
		// teamAccess.
		MineNation.worlddata.get(chunk.getWorld()).set(chunk.toString(), null);
	}

	public static OfflinePlayer getPlayer(Chunk chunk) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		String UuId = MineNation.worlddata.get(chunk.getWorld()).getString(chunk.toString() + ".eigenaar");
		// Precondition: the chunk has an owner; with none stored, UuId is null and UUID.fromString
		// throws.
		return Bukkit.getOfflinePlayer(UUID.fromString(UuId));
	}

	public static void addMember(Chunk chunk, Player player) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		ArrayList<String> members = (ArrayList<String>) MineNation.worlddata.get(chunk.getWorld())
				.getStringList(chunk.toString() + ".members");
		// There is no duplicate check, so adding the same member twice stores their UUID twice.
		members.add(player.getUniqueId().toString());
		MineNation.worlddata.get(chunk.getWorld()).set(chunk.toString() + ".members", members);
	}

	public static void removeMember(Chunk chunk, OfflinePlayer player) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		ArrayList<String> members = new ArrayList<>();
		for (String pl : MineNation.worlddata.get(chunk.getWorld()).getStringList(chunk.toString() + ".members")) {
			// Each stored UUID is rebuilt as a string through its OfflinePlayer before matching.
			members.add(Bukkit.getOfflinePlayer(UUID.fromString(pl)).getUniqueId().toString());
		}
		// Removes only the first matching entry, e.g. [A, B, A] minus A leaves [B, A].
		members.remove(player.getUniqueId().toString());
		MineNation.worlddata.get(chunk.getWorld()).set(chunk.toString() + ".members", members);
	}

	public static ArrayList<OfflinePlayer> getMembers(Chunk chunk) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		ArrayList<OfflinePlayer> members = new ArrayList<>();
		// A missing members list yields an empty result.
		for (String s : MineNation.worlddata.get(chunk.getWorld()).getStringList(chunk.toString() + ".members")) {

			members.add(Bukkit.getOfflinePlayer(UUID.fromString(s)));
		}
		return members;
	}

	public static boolean isClaim(Chunk chunk) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		// Returns true when anything is stored under the chunk's key, such as a members list
		// alone, not only an owner.
		return MineNation.worlddata.get(chunk.getWorld()).contains(chunk.toString());
	}

	public static boolean teamAccess(Chunk chunk) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		// Defaults to false when the flag was never set.
		return MineNation.worlddata.get(chunk.getWorld()).getBoolean(chunk.toString() + ".teamAccess");
	}

	public static void teamAccess(Chunk chunk, boolean access) {
		if (!MineNation.worlds.contains(chunk.getWorld().getName())) {
			MineNation.worldfile.put(chunk.getWorld(),
					new File(MineNation.worldsdata, File.separator + chunk.getWorld().getName() + ".yml"));
			MineNation.worlddata.put(chunk.getWorld(), YamlConfiguration.loadConfiguration(MineNation.worldfile.get(chunk.getWorld())));
			MineNation.worlds.add(chunk.getWorld().getName());
		}
		// Writing the flag on an unclaimed chunk creates its section, so isClaim then reports
		// true.
		MineNation.worlddata.get(chunk.getWorld()).set(chunk.toString() + ".teamAccess", access);
	}
}
