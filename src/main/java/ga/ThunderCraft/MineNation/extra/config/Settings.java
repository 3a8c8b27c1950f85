/*
 * Holds plugin settings read from settings.yml in the MineNation plugin's data folder, loaded when
 * the class is first used. setup writes a default chat format and message lists for any missing
 * keys, then saves the file. getChat and getMessages read the in-memory copy, and reload replaces
 * that copy with the file's current contents. canDo decides from operator status, permission and
 * game mode whether a player may act.
 */
package ga.ThunderCraft.MineNation.extra.config;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Settings {

	enum PlayerAction {
		Break, Place, Craft;
	}

	private static File settingsData = new File(Bukkit.getServer().getPluginManager().getPlugin("MineNation").getDataFolder(), File.separator + "");
	private static File settingsFile = new File(settingsData, File.separator + "settings.yml");
	private static FileConfiguration settings = YamlConfiguration.loadConfiguration(settingsFile);

	public static boolean canDo(Player player, PlayerAction action, Location blockloc, Material mat, short data,
			boolean dev, boolean allPos) {
		// When both flags are set the action is refused at once, before any player check.
		if (dev && allPos) {
			return false;
		}
		// Operators pass; other players pass only with the All permission while in creative mode.
		if (player.isOp()) {

		} else if (player.hasPermission("MineNation.PlayerAction.All") && player.getGameMode().equals(GameMode.CREATIVE)) {

		} else {
			return false;
		}
		return true;
	}

	public static String getChat() {
		return settings.getString("Chat");
	}

	@SuppressWarnings("unchecked")
	public static String[] getMessages(String conf) {
		String[] str = new String[0];
		// A missing list gives an empty array.
		str = settings.getStringList("Text." + conf).toArray(str);
		for (int i = 0; i < str.length; i++) {
			// Converts ampersand color codes to the section sign, e.g. "&cJa" becomes "§cJa".
			str[i] = str[i].replaceAll("&", "§");
		}
		return str;
	}

	public static void setup() {
		setupText();
		setupChat();
		try {
			// The file is saved only after both defaults are set, so one write stores them; a
			// write failure is printed and otherwise ignored.
			settings.save(settingsFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void setupChat() {
		String level = "&8[&6Lvl. %Level&8]";
		String job = "&8[%Baan&8]";
		String name = "%Speler";
		String chat = "%Chat";
		// An existing Chat value is kept, so edits made in the file survive later setup calls.
		if (!settings.contains("Chat")) {
			settings.set("Chat", level + " " + job + " " + name + "&f: " + chat);
		}
	}

	private static void setupText() {
		String text = "Text.";
		HashMap<String, String[]> message = new HashMap<String, String[]>();
		message.put("Beroep2", new String[] { "&cJe kan geen secondery beroep", "&ckoop een 2e beroep in de winkel: &7winkel.example" });
        message.put("ClaimMax", new String[] { "&cJe hebt je maximale aantal claims behaald"});
		message.put("MOTD.on", new String[] {ChatColor.AQUA + "-+=" + ChatColor.RED+"MineNation"+ChatColor.AQUA+"=+-" + ChatColor.DARK_RED + " Nu open!0", ChatColor.DARK_AQUA +"Er is een booster van " + ChatColor.AQUA +"$boosterx" + ChatColor.DARK_AQUA+" bezig" });
		message.put("MOTD.on", new String[] {ChatColor.AQUA + "-+=" + ChatColor.RED+"MineNation"+ChatColor.AQUA+"=+-" + ChatColor.DARK_RED + " Nu open!", ChatColor.DARK_AQUA +"Er is een booster van " + ChatColor.AQUA +"%Boosterx" + ChatColor.DARK_AQUA+" bezig" });
		message.put("MOTD.off", new String[] {ChatColor.AQUA + "-+=" + ChatColor.RED+"MineNation"+ChatColor.AQUA+"=+-" + ChatColor.DARK_RED + " Nu open!" });
		for (String str : message.keySet()) {
			if (!settings.contains(text + str)) {
				// Keys containing dots, such as MOTD.on, become nested paths under Text, and a key
				// already present keeps its stored list.
				settings.set(text + str, Arrays.asList(message.get(str)));
			}
		}
	}

	public static void reload() {
		// Unsaved in-memory changes are discarded.
		settings = YamlConfiguration.loadConfiguration(settingsFile);
	}

}
