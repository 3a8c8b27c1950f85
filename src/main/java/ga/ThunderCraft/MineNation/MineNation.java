/*
 * Main class of the plugin. It registers listeners and commands, then loads the level tables and
 * the saved player and team files into static maps and starts repeating tasks. One task counts
 * down timers each second and another saves online players every few minutes. Shutdown kicks
 * everyone and writes player, world-claim and team files back to disk. Points awarded through
 * addPunten are routed to the main or secondary profession; each level stores a countdown of
 * points still needed, and overflow carries into the next level.
 */
package ga.ThunderCraft.MineNation;

import ga.ThunderCraft.MineNation.Commands.Beroep;
import ga.ThunderCraft.MineNation.Commands.Booster;
import ga.ThunderCraft.MineNation.Commands.ChunkCMD;
import ga.ThunderCraft.MineNation.Commands.Claim;
import ga.ThunderCraft.MineNation.Commands.MineNationCMD;
import ga.ThunderCraft.MineNation.Commands.Team;
import ga.ThunderCraft.MineNation.Commands.UnlocksCMD;
import ga.ThunderCraft.MineNation.Commands.unClaim;
import ga.ThunderCraft.MineNation.Events.Blocks.BlockBreak;
import ga.ThunderCraft.MineNation.Events.Blocks.BlockPlace;
import ga.ThunderCraft.MineNation.Events.Chat.PlayerChat;
import ga.ThunderCraft.MineNation.Events.Chat.onCommand;
import ga.ThunderCraft.MineNation.Events.Craft.CraftItem;
import ga.ThunderCraft.MineNation.Events.Craft.FurnaceSmelt;
import ga.ThunderCraft.MineNation.Events.Entity.PlayerDamageEntity;
import ga.ThunderCraft.MineNation.Events.Entity.PlayerInteractEntity;
import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.Events.Inventory.InventoryClick;
import ga.ThunderCraft.MineNation.Events.Player.PlayerInteract;
import ga.ThunderCraft.MineNation.Events.Player.PlayerJoin;
import ga.ThunderCraft.MineNation.Events.Player.PlayerMove;
import ga.ThunderCraft.MineNation.Events.Player.PlayerQuit;
import ga.ThunderCraft.MineNation.Events.Server.ServerPing;
import ga.ThunderCraft.MineNation.Inventorys.Unlocks;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.SmithData;
import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.playerData;
import ga.ThunderCraft.MineNation.extra.config.teamData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

public class MineNation extends JavaPlugin{
	
	/**
	 * Global multiplier on every award in addPunten, including team experience; 1 leaves amounts
	 * unchanged.
	 */
	public static int NormalBooster = 1;
	public static File worldsdata;
	/**
	 * Claim data per world, paired by World key with worlddata; save writes one to the other for
	 * each name listed in worlds.
	 */
	public static HashMap<World, File> worldfile = new HashMap<>();
	public static HashMap<World, FileConfiguration> worlddata = new HashMap<>();
	public static File userdata;
	public static File teamdata;
	/**
	 * Team files and their loaded configurations, keyed by UUID string; save looks them up by the
	 * team leader's UUID.
	 */
	public static HashMap<String, File> tfile = new HashMap<>();
	public static HashMap<String, FileConfiguration> tData = new HashMap<>();
	public static List<String> worlds = new ArrayList<>();
	/**
	 * Maps each level 1–100 to the points needed at that level; size() (100) is the main level cap
	 * and size()/2 the secondary cap.
	 */
	public static HashMap<Integer, Integer> punten = new HashMap<>();
	/**
	 * Level to value table filled in setupDelay; it is only written in this class.
	 */
	public static HashMap<Integer, Integer> delay = new HashMap<>();
	private static BukkitRunnable runnable;
	

	public void onEnable(){
		// Cleared before listeners are registered so each enable starts from an empty item map.
		Unlocks.Items = new HashMap<>();
		RegisterEvents();
		RegisterCommands();
		setup();
	}
	
	public void onDisable(){
		// Players are kicked before save runs.
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.kickPlayer("Server Restart");
		}
		save();
	}
	
	public void setup(){
		// Must come first: setupTeams, setupPlayers and save all read the directories it assigns.
		startFileSafe();
		BlockBreak.setupTools();
		BlockBreak.setupBreak();
		BlockPlace.setupPlace();
		CraftItem.setup();
		onCommand.setup();
		PlayerDamageEntity.setupMobs();
		SmithData.setupInv();
		PlayerInteract.setupBlackList();
		Settings.setup();
		MineNationCMD.setupColors();
		teamData.setupLevelExp();
		setupPunten();
		setupDelay();
		setupTeams();
		setupPlayers();
		setupTimer();
	}
	
	/**
	 * Runs once per second, 20 ticks after enabling, and keeps going for the life of the plugin.
	 */
	public void setupTimer() {
		runnable = new BukkitRunnable() {
			
			@Override
			public void run() {
				// The booster countdown only advances while at least one player is online.
				if(Booster.isActive() && Bukkit.getOnlinePlayers().size() > 0){
					Booster.rejectTimer();
				}
				for (Player player : Bukkit.getOnlinePlayers()) {
					playerData pdata = playerData.getPlayerData(player);
					// The timer is only touched while positive, so it stops at 0; the title shows
					// the remaining seconds after each decrement and "Ready" on the tick it
					// reaches 0.
					if(pdata.getTimer() > 0){
						pdata.rejectTimer();
						if(pdata.getTimer() > 0){
							player.sendTitle("", ChatColor.RED.toString() + pdata.getTimer() + " seconden");
						}else{
							player.sendTitle("", ChatColor.GREEN + "Ready");
						}
					}
					// The cooldown is lowered by one per second and never below 0.
					if(pdata.getCooldown() > 0){
						pdata.setCooldown(pdata.getCooldown() - 1);
					}
					scoreboard.updateScoreboard(player);
				}
			}
		};
			
			runnable.runTaskTimer(this, 20, 20);
	}

	/**
	 * Builds one team file entry per file in the player database, not per file in the Teams
	 * directory. The key is the player's UUID string, and the file is Teams/<uuid>.yml.
	 */
	@SuppressWarnings("deprecation")
	public void setupTeams(){
		String[] files = userdata.list();
		if(files == null)return;
		for (String str : files) {
			// Leaves the UUID part of the file name; a name that is not a valid UUID makes
			// UUID.fromString throw and stops the loop.
			str = str.replaceAll(".yml", "");
			OfflinePlayer p = Bukkit.getOfflinePlayer(UUID.fromString(str));
			tfile.put(str, new File(teamdata, File.separator + p.getUniqueId() + ".yml"));
			// A missing team file loads as an empty configuration rather than failing.
			tData.put(str, YamlConfiguration.loadConfiguration(tfile.get(p.getUniqueId().toString())));
			new teamData(p);
		}
	}
	
	/**
	 * Every listener receives this plugin instance; each is registered once.
	 */
	public void RegisterEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new BlockBreak(this), this);
		pm.registerEvents(new BlockPlace(this), this);
		pm.registerEvents(new CraftItem(this), this);
		pm.registerEvents(new EventListener(this), this);
		pm.registerEvents(new FurnaceSmelt(this), this);
		pm.registerEvents(new InventoryClick(this), this);
		pm.registerEvents(new onCommand(this), this);
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new PlayerDamageEntity(this), this);
		pm.registerEvents(new PlayerInteractEntity(this), this);
		pm.registerEvents(new PlayerInteract(this), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new PlayerQuit(this), this);
		pm.registerEvents(new ServerPing(this), this);
	}
	
	/**
	 * Each name must be declared in the plugin description, or getCommand returns null and
	 * setExecutor throws. Beroep2 and Unlocks2 get their own handler instances of the same types.
	 */
	public void RegisterCommands(){
		this.getCommand("Claim").setExecutor(new Claim());
		this.getCommand("unClaim").setExecutor(new unClaim());
		this.getCommand("Beroep").setExecutor(new Beroep());
		this.getCommand("Beroep2").setExecutor(new Beroep());
		this.getCommand("Chunk").setExecutor(new ChunkCMD());
		this.getCommand("Booster").setExecutor(new Booster());
		this.getCommand("Unlocks").setExecutor(new UnlocksCMD());
		this.getCommand("Unlocks2").setExecutor(new UnlocksCMD());
		this.getCommand("MineNation").setExecutor(new MineNationCMD());
		this.getCommand("Team").setExecutor(new Team());
	}
	
	/**
	 * Creates a playerData for every stored player whose name the server knows. A player with a
	 * null name counts as a failure, and the counts are printed to the console.
	 */
	@SuppressWarnings("deprecation")
	public void setupPlayers() {
		String[] files = userdata.list();
		int suc = 0, fail = 0;
		if(files != null){
			for (String str : files) {
				str = str.replaceAll(".yml", "");
				OfflinePlayer p = Bukkit.getOfflinePlayer(UUID.fromString(str));
				if(p.getName() == null){
					fail++;
				}else{
					new playerData(p);
					suc++;
				}
			}
		}
		System.out.println("Spelers opgeslagen");
		System.out.println(suc + " gelukt");
		System.out.println(fail + " mislukt");
	}
	
	public void startFileSafe(){
		userdata = new File(Bukkit.getServer().getPluginManager().getPlugin("MineNation")
				.getDataFolder(), File.separator + "PlayerDatabase");
		worldsdata = new File(Bukkit.getServer().getPluginManager().getPlugin("MineNation")
				.getDataFolder(), File.separator + "Claimed Chunks");
		teamdata = new File(Bukkit.getServer().getPluginManager().getPlugin("MineNation")
				.getDataFolder(), File.separator + "Teams");
		
		// Periodically save the data of all online players
		BukkitScheduler scheduler = getServer().getScheduler();
		// First run and interval are both 6000 ticks, about five minutes at 20 ticks per second.
		scheduler.scheduleSyncRepeatingTask(this, new Runnable(){
			@Override
			public void run(){
				for (final Player player : Bukkit.getOnlinePlayers()) {
					if(player.isOnline()){
						playerData.getPlayerData(player).save();
					}
				}
			}
		}, 6000, 6000);
	}
	
	/**
	 * Saves every player file found on disk, not only online players. Players with no known name,
	 * and saves returning false, count as failures.
	 */
	@SuppressWarnings("deprecation")
	public void save() {
		String[] files = userdata.list();
		int suc = 0;
		int fail = 0;
		if(files != null){
			for (String str : files) {
				str = str.replaceAll(".yml", "");
				OfflinePlayer p = Bukkit.getOfflinePlayer(UUID.fromString(str));
				if(p.getName() == null){
					fail++;
				}else{
					if(playerData.getPlayerData(p).save()){
						suc++;
					}else{
						fail++;
					}
				}
			}
		}
		System.out.println("Spelers opgeslagen");
		System.out.println(suc + " gelukt");
		System.out.println(fail + " mislukt");
		
		// Each world name in worlds must have entries in both worlddata and worldfile; an
		// IOException is printed and the next world is still saved.
		for (String str : worlds) {
			World world = Bukkit.getWorld(str);
			try {
				worlddata.get(world).save(worldfile.get(world));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Any exception from one team is swallowed so the rest still save. The YAML is written to
		// the file keyed by the leader's UUID.
		for (teamData team : teamData.getTeams()) {
			try {
				team.save();
				tData.get(team.getLeader().getUniqueId().toString()).save(tfile.get(team.getLeader().getUniqueId().toString()));
			} catch (Exception e) {}
		}
	}
	
	public static void save(Player player) {
		playerData pdata = playerData.getPlayerData(player);
		pdata.save();
	}
	
	/**
	 * Team experience gets the base amount times NormalBooster, never the booster. Example: 5
	 * points with booster 2 and NormalBooster 1 gives the team 5 and the player 10.
	 */
	public static void addPunten(OfflinePlayer player, Baan baan, int punten) {
		playerData pdata = playerData.getPlayerData(player);
		// Any exception from the team lookup or addExp is ignored, so a player without a team
		// still receives points.
		try {
			teamData team = teamData.getTeamData(pdata.getTeam());
			team.addExp(punten * NormalBooster);
		}catch (Exception e) {}
		if(Booster.isActive()){
			// Points go to the secondary profession only when baan equals it; every other baan
			// feeds the main profession.
			if(pdata.getSecBaan().equals(baan)){
				addSecPunten(player, punten * Booster.getBooster() * NormalBooster);
			}else{
				addMainPunten(player, punten * Booster.getBooster() * NormalBooster);
			}
		}else{
			if(pdata.getSecBaan().equals(baan)){
				addSecPunten(player, punten * NormalBooster);
			}else{
				addMainPunten(player, punten * NormalBooster);
			}
		}
	}
	
	/**
	 * Stored points count down to the next level. Example: level 1 with 50 left, adding 70 leaves
	 * -20, so the carry is 20. Level 2 then needs punten.get(2) = 150, the carry leaves 130, and
	 * the final call with 0 only clamps.
	 */
	private static void addMainPunten(OfflinePlayer player, int punten) {
		playerData pdata = playerData.getPlayerData(player);
		// Ends the recursion. Remaining points are clamped so they never exceed the table value
		// for the current level.
		if(punten == 0){
			if(MineNation.punten.get(pdata.getLevel()) < pdata.getPunten()){
				pdata.setPunten(MineNation.punten.get(pdata.getLevel()));
			}
			return;
		}
		
		// A player already at the cap with nothing left is pinned to level 100 and 0 points
		// without spending anything.
		if((pdata.getLevel() >= MineNation.punten.size()) && pdata.getPunten() <= 0){
			pdata.setLevel(MineNation.punten.size());
			pdata.setPunten(0);
			return;
		}
		
		// Subtract first, then turn any negative remainder into the carry passed to the next call.
		pdata.setPunten(pdata.getPunten() - punten);
		punten = pdata.getPunten() >= 0 ? 0 : -pdata.getPunten();
		// At most one level per call; at level 100 this is skipped, so points above the last
		// requirement are dropped by the cap check below.
		if(pdata.getPunten() <= 0 && pdata.getLevel() < MineNation.punten.size()){
			pdata.setLevel(pdata.getLevel() + 1);
			// The new requirement is read after the increment, so reaching level 2 needs
			// punten.get(2), not punten.get(1).
			pdata.setPunten(MineNation.punten.get(pdata.getLevel()));
			Bukkit.broadcastMessage(ChatColor.YELLOW + player.getName() + " is nu " + pdata.getBaan().color + pdata.getBaan().toString() + ChatColor.YELLOW + " level " + ChatColor.GOLD + pdata.getLevel());
			// Every tenth level (10, 20, ... 100) adds one to the claim limit.
			if((pdata.getLevel() % 10) == 0){
				pdata.setMaxClaims(pdata.getMaxClaims() + 1);
				Bukkit.broadcastMessage(pdata.getBaan().color + player.getName() + ChatColor.GOLD + " heeft een extra claim gekregen");
			}
			// Only exactly level 40 unlocks the secondary profession, so skipping past 40 in one
			// award still passes it because levels rise one per call.
			if(pdata.getLevel() == 40){
				pdata.setCanSecBaan(true);
				Bukkit.broadcastMessage(pdata.getBaan().color + player.getName() + ChatColor.GOLD + " heeft een secondary beroep gekregen");
			}
		}
		
		// Reaching level 100 with points exhausted fixes the player there with 0 remaining.
		if((pdata.getLevel() >= MineNation.punten.size()) && pdata.getPunten() <= 0){
			pdata.setLevel(MineNation.punten.size());
			pdata.setPunten(0);
			return;
		}
		
		// Recursion depth grows with the levels gained by one award, plus one final call with 0.
		addMainPunten(player, punten);
	}
	
	/**
	 * This mirrors addMainPunten, but with half the level cap (100 / 2 = 50) and a doubled
	 * requirement per level. For example, secondary level 1 needs 2 * 50 = 100 points.
	 */
	public static void addSecPunten(OfflinePlayer player, int punten) {
		playerData pdata = playerData.getPlayerData(player);
		if(punten == 0){
			// Clamp only; ends the recursion like the main version.
			if((MineNation.punten.get(pdata.getSecLevel()) * 2) < pdata.getSecPunten()){
				pdata.setSecPunten((MineNation.punten.get(pdata.getSecLevel()) * 2));
			}
			return;
		}
		
		// With 100 table entries the secondary cap is level 50.
		if((pdata.getSecLevel() >= MineNation.punten.size() / 2) && pdata.getSecPunten() <= 0){
			pdata.setSecLevel(MineNation.punten.size() / 2);
			pdata.setSecPunten(0);
			return;
		}
		
		pdata.setSecPunten(pdata.getSecPunten() - punten);
		punten = pdata.getSecPunten() >= 0 ? 0 : -pdata.getSecPunten();
		if(pdata.getSecPunten() <= 0 && pdata.getSecLevel() < MineNation.punten.size() / 2){
			pdata.setSecLevel(pdata.getSecLevel() + 1);
			// Reaching secondary level 2 sets the remaining points to 150 * 2 = 300.
			pdata.setSecPunten(MineNation.punten.get(pdata.getSecLevel())*2);
			Bukkit.broadcastMessage(ChatColor.YELLOW + player.getName() + " is nu " + pdata.getSecBaan().color + pdata.getSecBaan() + ChatColor.YELLOW + " level " + ChatColor.GOLD + pdata.getSecLevel() + ChatColor.YELLOW + " met zijn secondary beroep");
		}
		
		if((pdata.getSecLevel() >= MineNation.punten.size() / 2) && pdata.getSecPunten() <= 0){
			pdata.setSecLevel(MineNation.punten.size() / 2);
			pdata.setSecPunten(0);
			return;
		}
		
		// The carry continues into the next secondary level until it reaches 0.
		addSecPunten(player, punten);
	}
	
	/**
	 * Values rise with the level, from 50 at level 1 to 12001 at level 100. The number of entries
	 * sets both level caps.
	 */
	public void setupPunten() {
		punten.put(1, 50);
		punten.put(2, 150);
		punten.put(3, 250);
		punten.put(4, 300);
		punten.put(5, 500);
		punten.put(6, 650);
		punten.put(7, 800);
		punten.put(8, 1000);
		punten.put(9, 1150);
		punten.put(10, 1300);
		punten.put(11, 1550);
		punten.put(12, 1760);
		punten.put(13, 1810);
		punten.put(14, 2050);
		punten.put(15, 2170);
		punten.put(16, 2240);
		punten.put(17, 2410);
		punten.put(18, 2590);
		punten.put(19, 2720);
		punten.put(20, 2800);
		punten.put(21, 2930);
		punten.put(22, 3130);
		punten.put(23, 3255);
		punten.put(24, 3375);
		punten.put(25, 3510);
		punten.put(26, 3665);
		punten.put(27, 3720);
		punten.put(28, 3840);
		punten.put(29, 4000);
		punten.put(30, 4055);
		punten.put(31, 4120);
		punten.put(32, 4260);
		punten.put(33, 4410);
		punten.put(34, 4490);
		punten.put(35, 4500);
		punten.put(36, 4610);
		punten.put(37, 4705);
		punten.put(38, 4795);
		punten.put(39, 4840);
		punten.put(40, 4940);
		punten.put(41, 5000);
		punten.put(42, 5120);
		punten.put(43, 5200);
		punten.put(44, 5270);
		punten.put(45, 5375);
		punten.put(46, 5410);
		punten.put(47, 5525);
		punten.put(48, 5688);
		punten.put(49, 5792);
		punten.put(50, 5911);
		punten.put(51, 6000);
		punten.put(52, 6046);
		punten.put(53, 6123);
		punten.put(54, 6243);
		punten.put(55, 6384);
		punten.put(56, 6516);
		punten.put(57, 6680);
		punten.put(58, 6767);
		punten.put(59, 6910);
		punten.put(60, 7000);
		punten.put(61, 7152);
		punten.put(62, 7215);
		punten.put(63, 7390);
		punten.put(64, 7528);
		punten.put(65, 7672);
		punten.put(66, 7777);
		punten.put(67, 7911);
		punten.put(68, 8000);
		punten.put(69, 8072);
		punten.put(70, 8149);
		punten.put(71, 8262);
		punten.put(72, 8338);
		punten.put(73, 8412);
		punten.put(74, 8540);
		punten.put(75, 8628);
		punten.put(76, 8701);
		punten.put(77, 8793);
		punten.put(78, 8820);
		punten.put(79, 8915);
		punten.put(80, 9000);
		punten.put(81, 9100);
		punten.put(82, 9180);
		punten.put(83, 9230);
		punten.put(84, 9310);
		punten.put(85, 9390);
		punten.put(86, 9500);
		punten.put(87, 9610);
		punten.put(88, 9720);
		punten.put(89, 9840);
		punten.put(90, 9999);
		punten.put(91, 10000);
		punten.put(92, 10150);
		punten.put(93, 10280);
		punten.put(94, 10450);
		punten.put(95, 10620);
		punten.put(96, 10780);
		punten.put(97, 10840);
		punten.put(98, 10890);
		punten.put(99, 10999);
		punten.put(100, 12001);
	}
	
	/**
	 * Values drop by one at each multiple of five, from 25 at level 1 to 5 at level 100.
	 */
	public void setupDelay() {
		delay.put(1, 25);
		delay.put(2, 25);
		delay.put(3, 25);
		delay.put(4, 25);
		delay.put(5, 24);
		delay.put(6, 24);
		delay.put(7, 24);
		delay.put(8, 24);
		delay.put(9, 24);
		delay.put(10, 23);
		delay.put(11, 23);
		delay.put(12, 23);
		delay.put(13, 23);
		delay.put(14, 23);
		delay.put(15, 22);
		delay.put(16, 22);
		delay.put(17, 22);
		delay.put(18, 22);
		delay.put(19, 22);
		delay.put(20, 21);
		delay.put(21, 21);
		delay.put(22, 21);
		delay.put(23, 21);
		delay.put(24, 21);
		delay.put(25, 20);
		delay.put(26, 20);
		delay.put(27, 20);
		delay.put(28, 20);
		delay.put(29, 20);
		delay.put(30, 19);
		delay.put(31, 19);
		delay.put(32, 19);
		delay.put(33, 19);
		delay.put(34, 19);
		delay.put(35, 18);
		delay.put(36, 18);
		delay.put(37, 18);
		delay.put(38, 18);
		delay.put(39, 18);
		delay.put(40, 17);
		delay.put(41, 17);
		delay.put(42, 17);
		delay.put(43, 17);
		delay.put(44, 17);
		delay.put(45, 16);
		delay.put(46, 16);
		delay.put(47, 16);
		delay.put(48, 16);
		delay.put(49, 16);
		delay.put(50, 15);
		delay.put(51, 15);
		delay.put(52, 15);
		delay.put(53, 15);
		delay.put(54, 15);
		delay.put(55, 14);
		delay.put(56, 14);
		delay.put(57, 14);
		delay.put(58, 14);
		delay.put(59, 14);
		delay.put(60, 13);
		delay.put(61, 13);
		delay.put(62, 13);
		delay.put(63, 13);
		delay.put(64, 13);
		delay.put(65, 12);
		delay.put(66, 12);
		delay.put(67, 12);
		delay.put(68, 12);
		delay.put(69, 12);
		delay.put(70, 11);
		delay.put(71, 11);
		delay.put(72, 11);
		delay.put(73, 11);
		delay.put(74, 11);
		delay.put(75, 10);
		delay.put(76, 10);
		delay.put(77, 10);
		delay.put(78, 10);
		delay.put(79, 10);
		delay.put(80, 9);
		delay.put(81, 9);
		delay.put(82, 9);
		delay.put(83, 9);
		delay.put(84, 9);
		delay.put(84, 9);
		delay.put(85, 8);
		delay.put(86, 8);
		delay.put(87, 8);
		delay.put(88, 8);
		delay.put(89, 8);
		delay.put(90, 7);
		delay.put(91, 7);
		delay.put(92, 7);
		delay.put(93, 7);
		delay.put(94, 7);
		delay.put(95, 6);
		delay.put(96, 6);
		delay.put(97, 6);
		delay.put(98, 6);
		delay.put(99, 6);
		delay.put(100, 5);
	}
}
