// Stand-in for the Minecraft server: its console. Starts the server in a folder with the plug-ins
// in plugins/ (or the ones it is given) and reads one line at a time: the server owner's commands,
// and lines that act as players or set the scene (listed in the README). It prints what players
// and the console see, and whether each event that can be cancelled was cancelled. No game rules:
// an action fires its event and, unless a handler cancelled it, does what the event says.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.block.Action;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ServerEntity;
import org.bukkit.entity.ServerPlayer;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class Console {
	private final PrintStream systemOut = System.out;
	private final Server server;
	private final World world;
	private boolean running = true;

	/** Starts a server in the folder with the given plug-in files, or else those in its plugins/. */
	public Console(File folder, PrintStream out, File... plugins) throws Exception {
		System.setOut(new PrintStream(new ConsoleLines(out), true, StandardCharsets.UTF_8));
		server = new Server(folder, out);
		world = server.getWorld("world");
		if (plugins.length == 0) plugins = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File plugin : plugins == null ? new File[0] : plugins) server.getPluginManager().loadPlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; console.running && (line = in.readLine()) != null;) console.run(line);
		if (console.running) console.run("stop");
	}

	public void run(String line) {
		line = line.trim();
		String[] w = line.split(" +");
		int colon = line.indexOf(": ");
		try {
			if (line.isEmpty() || line.startsWith("#")) return;
			if (colon > 0 && !line.substring(0, colon).contains(" ")) {
				type(player(line.substring(0, colon)), line.substring(colon + 2));
				return;
			}
			switch (w[0].toLowerCase()) {
			case "stop":
				server.stop();
				running = false;
				System.setOut(systemOut);
				break;
			case "tick":
				server.tick(Integer.parseInt(w[1]));
				break;
			case "ping":
				// The MOTD and the 20-player limit are fixed here, but a real server takes both
				// from its settings before plug-ins may change them.
				ServerListPingEvent ping = server.getPluginManager().callEvent(new ServerListPingEvent("A Minecraft Server", 20));
				server.print("[ping] " + ping.getMotd().replace("\n", " / ") + " (" + server.getOnlinePlayers().size() + "/" + ping.getMaxPlayers() + " players)");
				break;
			case "join":
				server.join(w[1]);
				break;
			case "quit":
				server.quit(player(w[1]), ChatColor.YELLOW + w[1] + " left the game");
				break;
			case "block":
				ItemStack set = item(w[4], "1");
				block(w, 1).setType(set.getType(), set.getDurability());
				break;
			case "give":
				player(w[1]).getInventory().addItem(item(w[2], w.length > 3 ? w[3] : "1"));
				break;
			case "hold":
				player(w[1]).getInventory().setItem(0, item(w[2], w.length > 3 ? w[3] : "1"));
				break;
			case "tp":
				ServerPlayer mover = player(w[1]);
				PlayerMoveEvent move = call(new PlayerMoveEvent(mover, new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]))));
				if (!move.isCancelled()) mover.setLocation(move.getTo());
				break;
			case "spawn":
				Entity mob = server.spawn(EntityType.valueOf(w[1].toUpperCase()), block(w, 2).getLocation());
				server.print("[world] spawned " + mob.getName() + " " + mob.getEntityId());
				break;
			case "break":
				Block broken = block(w, 2);
				if (!call(new BlockBreakEvent(broken, player(w[1]))).isCancelled()) broken.setType(Material.AIR, 0);
				break;
			case "place":
				place(player(w[1]), block(w, 2), item(w[5], "1"));
				break;
			case "use":
				call(new PlayerInteractEvent(player(w[1]), Action.RIGHT_CLICK_BLOCK, block(w, 2)));
				break;
			case "interact":
				// As a player's client does: a click at a spot on the entity, then, unless an armor stand took it, a plain one.
				Entity clicked = entity(w[2]);
				call(new PlayerInteractAtEntityEvent(player(w[1]), clicked));
				if (clicked.getType() != EntityType.ARMOR_STAND) call(new PlayerInteractEntityEvent(player(w[1]), clicked));
				break;
			case "click":
				click(player(w[1]), Integer.parseInt(w[2]));
				break;
			case "hit":
				hit(player(w[1]), entity(w[2]), w.length > 3 && !w[3].matches("[0-9.]+") ? w[3] : "hand", w[w.length - 1].matches("[0-9.]+") && w.length > 3 ? Double.parseDouble(w[w.length - 1]) : 20);
				break;
			case "craft":
				ServerPlayer crafter = player(w[1]);
				// Crafting here skips the grid and takes the typed item as the recipe result, but
				// a server fires this event after matching the items laid in the crafting grid.
				crafter.sendMessage("crafting result: " + call(new PrepareItemCraftEvent(crafter, item(w[2], "1"))).getInventory().getResult());
				break;
			case "smelt":
				call(new FurnaceSmeltEvent(item(w[1], "1")));
				break;
			case "bucket":
				Block bucket = block(w, 3);
				boolean empty = w[2].equalsIgnoreCase("empty");
				if (!call(empty ? new PlayerBucketEmptyEvent(player(w[1])) : new PlayerBucketFillEvent(player(w[1]))).isCancelled()) {
					// Emptying always makes the given block itself water, whatever the bucket
					// held, and filling makes it air, but a server puts the bucket's liquid next
					// to the clicked face.
					bucket.setType(empty ? Material.WATER : Material.AIR, 0);
				}
				break;
			case "explode":
				explode(block(w, 1));
				break;
			case "flow":
				Block from = block(w, 1), into = block(w, 4);
				if (!call(new BlockFromToEvent(from, into)).isCancelled()) into.setType(from.getType(), from.getData());
				break;
			case "piston":
				piston(block(w, 1), w[4].equalsIgnoreCase("push"), BlockFace.valueOf(w[5].toUpperCase()));
				break;
			case "look":
				look(player(w[1]));
				break;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
			}
		} catch (Exception e) {
			server.print("[stand-in] cannot do \"" + line + "\": " + e);
		}
	}

	/** Fires the event; for one that can be cancelled, tells whether it was. */
	private <T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		if (event instanceof Cancellable) {
			server.print("[event] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " allowed"));
		}
		return event;
	}

	private void type(Player player, String text) {
		if (text.startsWith("/")) {
			if (!call(new PlayerCommandPreprocessEvent(player, text)).isCancelled()) server.dispatchCommand(player, text.substring(1));
			return;
		}
		// The chat event runs on the calling thread and each line is sent in one fixed form, but a
		// server fires player chat asynchronously and formats it with the event's format.
		AsyncPlayerChatEvent chat = call(new AsyncPlayerChatEvent(player, text, new HashSet<>(server.getOnlinePlayers())));
		if (!chat.isCancelled()) {
			for (Player recipient : chat.getRecipients()) recipient.sendMessage("<" + player.getName() + "> " + text);
		}
	}

	private void place(Player player, Block block, ItemStack item) {
		Material oldType = block.getType();
		int oldData = block.getData();
		block.setType(item.getType(), item.getDurability());
		if (call(new BlockPlaceEvent(block, player)).isCancelled()) block.setType(oldType, oldData);
	}

	/** A click on the open menu (else the own inventory); if allowed, the item is taken out of a menu. */
	private void click(ServerPlayer player, int slot) {
		Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent click = call(new InventoryClickEvent(player, inventory, slot, item != null ? item : new ItemStack(Material.AIR)));
		// An allowed click moves the item straight into the player's own inventory, as a
		// shift-click would, not onto the cursor, and a click in the player's own inventory moves
		// nothing.
		if (!click.isCancelled() && item != null && inventory != player.getInventory()) {
			inventory.clear(slot);
			player.getInventory().addItem(item);
		}
	}

	private void hit(ServerPlayer player, Entity victim, String with, double damage) {
		Entity damager = with.equalsIgnoreCase("arrow") ? new ServerEntity.ShotArrow(player)
				: with.equalsIgnoreCase("egg") ? new ServerEntity.ThrownEgg(player)
				: with.equalsIgnoreCase("snowball") ? new ServerEntity.ThrownSnowball(player) : player;
		EntityDamageByEntityEvent hit = call(new EntityDamageByEntityEvent(damager, victim, damage));
		if (!hit.isCancelled() && ((ServerEntity) victim).damage(hit.getDamage(), player)) {
			server.getPluginManager().callEvent(new EntityDeathEvent((LivingEntity) victim));
			server.print("[world] " + victim.getName() + " died");
			world.getEntities().remove(victim);
		}
	}

	/** Breaks the blocks around the spot (3 x 3 x 3) unless cancelled. */
	private void explode(Block centre) {
		List<Block> blocks = new ArrayList<>();
		// A fixed 3 x 3 x 3 cube of non-air blocks, centre included, replaces the blast shape a
		// server traces from the explosion's power.
		for (int i = 0; i < 27; i++) {
			Block block = centre.getRelative(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1);
			if (block.getType() != Material.AIR) blocks.add(block);
		}
		EntityExplodeEvent explosion = call(new EntityExplodeEvent(blocks));
		if (!explosion.isCancelled()) {
			for (Block block : explosion.blockList()) block.setType(Material.AIR, 0);
		}
	}

	/** A push moves the row of blocks in front (up to 12) one step; a pull brings back the block two steps away. */
	private void piston(Block piston, boolean push, BlockFace face) {
		List<Block> moved = new ArrayList<>();
		Block next = piston.getRelative(face);
		if (!push) next = next.getRelative(face);
		// Only the first 12 blocks are pushed, even when the row goes on, but a server's piston
		// does not extend at all when more than 12 blocks would move.
		while (next.getType() != Material.AIR && moved.size() < (push ? 12 : 1)) {
			moved.add(next);
			next = next.getRelative(face);
		}
		Event event = call(push ? new BlockPistonExtendEvent(piston, moved, face) : new BlockPistonRetractEvent(piston, moved));
		for (int i = moved.size() - 1; i >= 0 && !event.isCancelled(); i--) {
			Block block = moved.get(i);
			(push ? block.getRelative(face) : piston.getRelative(face)).setType(block.getType(), block.getData());
			block.setType(Material.AIR, 0);
		}
	}

	/** The sidebar keeps its colour codes, written with &amp; (the claim map is told apart by colour). */
	private void look(ServerPlayer player) {
		Inventory menu = player.getOpenInventory();
		server.print("[look] menu: " + (menu == null ? "none" : menu.getName()));
		for (int i = 0; menu != null && i < menu.getSize(); i++) {
			if (menu.getItem(i) != null) server.print("  " + i + ": " + menu.getItem(i));
		}
		Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			server.print("[look] sidebar: " + sidebar.getDisplayName());
			for (String entry : sidebar.getEntries()) server.print("  |" + entry.replace(ChatColor.COLOR_CHAR, '&'));
		}
		server.print("[look] tab list: " + player.getPlayerListName().replace(ChatColor.COLOR_CHAR, '&'));
		server.print("[look] title: " + player.getTitle());
		Location at = player.getLocation();
		server.print("[look] " + player.getGameMode() + " at " + at.getX() + " " + at.getY() + " " + at.getZ() + ", XP level " + player.getLevel());
		StringBuilder items = new StringBuilder("[look] inventory:");
		for (int i = 0; i < player.getInventory().getSize(); i++) {
			if (player.getInventory().getItem(i) != null) items.append(" ").append(i).append(": ").append(player.getInventory().getItem(i)).append(";");
		}
		server.print(items.toString());
	}

	private ServerPlayer player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return (ServerPlayer) player;
	}

	/** A mob by its number, or an online player by name. */
	private Entity entity(String target) {
		Entity entity = target.matches("[0-9]+") ? server.getEntity(Integer.parseInt(target)) : player(target);
		if (entity == null) throw new IllegalArgumentException("no mob " + target);
		return entity;
	}

	private Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	/** MATERIAL or MATERIAL:DATA. */
	private static ItemStack item(String spec, String amount) {
		String[] parts = spec.split(":");
		return new ItemStack(Material.valueOf(parts[0].toUpperCase()), Integer.parseInt(amount), parts.length > 1 ? Short.parseShort(parts[1]) : 0);
	}

	/** What the plug-ins print goes to the output as console lines. */
	private static class ConsoleLines extends OutputStream {
		private final PrintStream out;
		private final ByteArrayOutputStream line = new ByteArrayOutputStream();

		ConsoleLines(PrintStream out) {
			this.out = out;
		}

		@Override
		public void write(int b) {
			if (b == '\n') {
				out.println("[console] " + ChatColor.stripColor(line.toString(StandardCharsets.UTF_8)));
				line.reset();
			} else if (b != '\r') {
				line.write(b);
			}
		}
	}
}
