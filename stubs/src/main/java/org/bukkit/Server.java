// Stand-in for the Minecraft server: one world "world", the players on it, the names of everyone
// who ever joined (kept in usercache.properties, as a server's user cache), the console, the
// plug-ins' commands and events, and a scheduler that moves on only when the server ticks.
// Everything it shows goes to one output, colour codes stripped.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ServerEntity;
import org.bukkit.entity.ServerPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final Set<UUID> ops = new HashSet<>();
	private final Properties names = new Properties();
	private int lastEntityId;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		@Override
		public boolean isOp() {
			return true;
		}
	};

	public Server(File folder, PrintStream out) throws IOException {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		File cache = new File(folder, "usercache.properties");
		if (cache.exists()) {
			try (Reader reader = Files.newBufferedReader(cache.toPath(), StandardCharsets.UTF_8)) {
				names.load(reader);
			}
		}
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		// Matches the name exactly, while Bukkit's servers look worlds up ignoring case.
		return world.getName().equals(name) ? world : null;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) scheduler.tick();
	}

	public Inventory createInventory(Player holder, int size, String title) {
		return new Inventory(holder, size, title);
	}

	/**
	 * Prints the message once rather than to each player. It returns the online count where Bukkit
	 * returns its number of recipients.
	 */
	public int broadcastMessage(String message) {
		print("[broadcast] " + message);
		return players.size();
	}

	// ---- players

	/** A copy: players may leave while it is walked through. */
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/**
	 * Takes exact names only, ignoring case, while Bukkit also returns a player whose name starts
	 * with the given text.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public Player getPlayer(UUID uuid) {
		for (Player player : players) {
			if (player.getUniqueId().equals(uuid)) return player;
		}
		return null;
	}

	/** The online player, else a player who once joined under that name, else a new offline one. */
	public OfflinePlayer getOfflinePlayer(String name) {
		for (String uuid : names.stringPropertyNames()) {
			if (names.getProperty(uuid).equalsIgnoreCase(name)) return getOfflinePlayer(UUID.fromString(uuid));
		}
		return new Offline(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
	}

	public OfflinePlayer getOfflinePlayer(UUID uuid) {
		Player online = getPlayer(uuid);
		return online != null ? online : new Offline(uuid, null);
	}

	public boolean isOp(UUID uuid) {
		return ops.contains(uuid);
	}

	public Player join(String name) throws IOException {
		OfflinePlayer known = getOfflinePlayer(name);
		if (known.isOnline()) return known.getPlayer();
		String shownName = known.getName() != null ? known.getName() : name;
		ServerPlayer player = new ServerPlayer(++lastEntityId, shownName, known.getUniqueId(), new Location(world, 0.5, 64, 0.5));
		names.setProperty(player.getUniqueId().toString(), shownName);
		try (Writer writer = Files.newBufferedWriter(new File(folder, "usercache.properties").toPath(), StandardCharsets.UTF_8)) {
			names.store(writer, "names of the players who joined");
		}
		players.add(player);
		String message = pluginManager.callEvent(new PlayerJoinEvent(player, ChatColor.YELLOW + shownName + " joined the game")).getJoinMessage();
		if (message != null) broadcastMessage(message);
		return player;
	}

	public void quit(Player player, String message) {
		message = pluginManager.callEvent(new PlayerQuitEvent(player, message)).getQuitMessage();
		players.remove(player);
		((ServerPlayer) player).setOnline(false);
		if (message != null) broadcastMessage(message);
	}

	public void kick(Player player, String reason) {
		PlayerKickEvent event = pluginManager.callEvent(new PlayerKickEvent(player, ChatColor.YELLOW + player.getName() + " left the game"));
		if (event.isCancelled()) return;
		player.sendMessage("kicked: " + reason);
		quit(player, event.getLeaveMessage());
	}

	// ---- entities

	public ServerEntity spawn(EntityType type, Location location) {
		ServerEntity entity = new ServerEntity(++lastEntityId, type, location);
		world.getEntities().add(entity);
		return entity;
	}

	public Entity getEntity(int id) {
		for (Entity entity : world.getEntities()) {
			if (entity.getEntityId() == id) return entity;
		}
		return null;
	}

	// ---- commands

	public void registerCommand(Command command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line (no slash) for a player or the console; false for an unknown command. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = getCommand(label);
		if (command != null) {
			try {
				command.execute(sender, label, args);
			} catch (RuntimeException e) {
				sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				print("[console] " + e + " at " + e.getStackTrace()[0]);
			}
			return true;
		}
		// Only op, gamemode and kick are built in, so other vanilla commands count as unknown.
		boolean op = label.equalsIgnoreCase("op") && args.length == 1;
		boolean gamemode = label.equalsIgnoreCase("gamemode") && args.length == 2 && getPlayer(args[0]) != null;
		boolean kick = label.equalsIgnoreCase("kick") && args.length > 0 && getPlayer(args[0]) != null;
		if ((op || gamemode || kick) && !sender.isOp()) {
			sender.sendMessage(ChatColor.RED + "You do not have permission to use this command");
		} else if (op) {
			OfflinePlayer target = getOfflinePlayer(args[0]);
			ops.add(target.getUniqueId());
			sender.sendMessage("Made " + args[0] + " a server operator");
		} else if (gamemode) {
			((ServerPlayer) getPlayer(args[0])).setGameMode(GameMode.valueOf(args[1].toUpperCase()));
			sender.sendMessage("Set " + args[0] + "'s game mode to " + args[1].toUpperCase());
		} else if (kick) {
			String reason = args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "Kicked by an operator";
			sender.sendMessage("Kicked " + args[0] + ": " + reason);
			kick(getPlayer(args[0]), reason);
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return true;
	}

	public void stop() {
		pluginManager.disablePlugins();
		for (Player player : getOnlinePlayers()) quit(player, null);
	}

	/** A player who is not online; the name is the one last seen, else the one asked for, or null. */
	private class Offline implements OfflinePlayer {
		private final UUID uuid;
		private final String name;

		Offline(UUID uuid, String name) {
			this.uuid = uuid;
			this.name = name;
		}

		@Override
		public String getName() {
			return names.getProperty(uuid.toString(), name);
		}

		@Override
		public UUID getUniqueId() {
			return uuid;
		}

		@Override
		public boolean isOnline() {
			return getPlayer() != null;
		}

		@Override
		public Player getPlayer() {
			return Server.this.getPlayer(uuid);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).getUniqueId());
		}

		@Override
		public int hashCode() {
			return uuid.hashCode();
		}
	}
}
