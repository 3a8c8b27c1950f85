/*
 * Builds each player's sidebar, showing one job with its level and points plus a 5 by 5 grid of
 * nearby chunk claims. updateScoreboard chooses the job to show by stepping a per-player counter
 * in the static timer map. showScoreboard then builds a fresh board whose grid rows come from
 * getMap, getRow and getChunk in turn. The delayed variant runs the same update later.
 */
package ga.ThunderCraft.MineNation;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class scoreboard extends EventListener {
	public scoreboard(MineNation main) {
		super(main);
	}
	
	/**
	 * Per-player update counter for the job rotation. It starts at -1 so the first increment
	 * yields 0, and entries are keyed by the Player object and are not removed here.
	 */
	private static HashMap<Player, Integer> timer = new  HashMap<Player, Integer>();
	
	public static void updateScoreboard(Player player){
		playerData pdata = playerData.getPlayerData(player);
		if(timer.get(player) == null) timer.put(player, -1);
		if(pdata.getBaan().equals(Baan.Geen)) return;
		// Alternate between the first and second job every few updates
		if(pdata.getCanSecBaan() && !pdata.getSecBaan().equals(Baan.Geen)){
			// Tracing from -1: counts 0 to 5 show the first job and 6 to 9 the second, while 10
			// shows the second and resets to 0. After the first round, each job therefore shows
			// for five updates (counts 1 to 5, then 6 to 10).
			timer.put(player, timer.get(player) + 1);
			if(timer.get(player) >= 0 && timer.get(player) <= 5) showScoreboard(player, pdata.getBaan());
			else{
				showScoreboard(player, pdata.getSecBaan());
				if(timer.get(player) >= 10) timer.put(player, 0);
			}
		}else {
			showScoreboard(player, pdata.getBaan());
		}

	}
	
	public static void updateScoreboard(final Player player, int Del){
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		
		// The delay is in server ticks, and the task runs on the main server thread, as the Bukkit
		// API expects.
		scheduler.scheduleSyncDelayedTask(scoreboard.plugin, new Runnable()
		{
		    public void run()
		    {	    	
				updateScoreboard(player);
		    }
		},Del);
	}
	
	private static void showScoreboard(Player player, Baan baan){
		playerData pdata = playerData.getPlayerData(player);
		ScoreboardManager sm = Bukkit.getScoreboardManager();
        // A new scoreboard is made on every update and replaces the player's current one at the
        // end, so nothing from the previous board carries over.
        Scoreboard board = sm.getNewScoreboard();
        Objective o = board.registerNewObjective("SB", "Dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName(ChatColor.GOLD +""+ ChatColor.BOLD + "MineNation");

        Score Spacer=null;
        Score Beroep=null;
        Score BeroepV=null;
        Score Level=null;
        Score LevelV=null;
        Score Punten=null;
        Score PuntenV=null;
        
        Score Map=null;
        Score MapV=null;
        Score Map1V=null;
        Score Map2V=null;
        Score Map3V=null;
        Score Map4V=null;
        
        try{
	        Beroep = o.getScore(" " + "Beroep:");
	        Beroep.setScore(19);
	        BeroepV = o.getScore("  "+ChatColor.GRAY+baan.toString());
	        BeroepV.setScore(18);
	        
	        // Sidebar lines are ordered by score, highest on top, and each line is keyed by its
	        // text. Each spacer therefore uses a different number of spaces, because reusing the
	        // same text would move one line instead of adding another.
	        Spacer = o.getScore(" ");
	        Spacer.setScore(17);
	        
	        Level = o.getScore(" " + "Level:");
	        Level.setScore(16);
	        // The second job's level is shown only when the displayed job differs from the first
	        // job; otherwise the first job's level is used. Three spaces keep it apart from an equal
	        // number of points below.
	        if(!baan.equals(pdata.getBaan()) && !pdata.getBaan().equals(Baan.Geen)) LevelV = o.getScore("   "+ChatColor.GRAY+pdata.getSecLevel());
	        else LevelV = o.getScore("   "+ChatColor.GRAY+pdata.getLevel());
	        LevelV.setScore(15);
	        Spacer = o.getScore("  ");
	        Spacer.setScore(14);
	        
	        Punten = o.getScore(" " + "Punten resterend:");
	        Punten.setScore(13);
			if(!baan.equals(pdata.getBaan()) && !pdata.getBaan().equals(Baan.Geen)) PuntenV = o.getScore("  "+ChatColor.GRAY+pdata.getSecPunten());
	        else PuntenV = o.getScore("  "+ChatColor.GRAY+pdata.getPunten());
	        PuntenV.setScore(12);
	        Spacer = o.getScore("   ");
	        Spacer.setScore(11);
	        
	        Map = o.getScore(" " + "Kaart:");
	        Map.setScore(10);
	        // Each call rebuilds the full five-row grid and keeps only one row, so the grid is
	        // computed five times per update.
	        MapV = o.getScore(getMap(player.getWorld(), player.getWorld().getChunkAt(player.getLocation()),player).get(0));
	        MapV.setScore(9);
	        Map1V = o.getScore(getMap(player.getWorld(), player.getWorld().getChunkAt(player.getLocation()),player).get(1));
	        Map1V.setScore(8);
	        Map2V = o.getScore(getMap(player.getWorld(), player.getWorld().getChunkAt(player.getLocation()),player).get(2));
	        Map2V.setScore(7);
	        Map3V = o.getScore(getMap(player.getWorld(), player.getWorld().getChunkAt(player.getLocation()),player).get(3));
	        Map3V.setScore(6);
	        Map4V = o.getScore(getMap(player.getWorld(), player.getWorld().getChunkAt(player.getLocation()),player).get(4));
	        Map4V.setScore(5);
	        // The board is set last, so an exception while building the lines leaves the player's
	        // previous board in place, and the exception is only printed.
	        player.setScoreboard(board);
        }catch(Exception ex){
        	System.out.println(ex);
        }
        
	}
	
	private static ArrayList<String> getMap(World world, Chunk chunk, Player player){
		ArrayList<String> lines = new ArrayList<String>();
		// Rows run from chunk x+2 down to x-2 and columns from z-2 to z+2. For a player in chunk
		// (10, 5), the top row is x 12 over z 3 to 7, and the player's own chunk lands in the
		// middle of the third row.
		int x = chunk.getX()+2;
		int z = chunk.getZ()-2;
		lines.add("  "+ChatColor.RED+getRow(world, chunk, player, x, z));
		x--;
		lines.add("  "+ChatColor.GREEN+getRow(world, chunk, player, x, z));
		x--;
		lines.add("  "+ChatColor.YELLOW+getRow(world, chunk, player, x, z));
		x--;
		lines.add("  "+ChatColor.DARK_RED+getRow(world, chunk, player, x, z));
		x--;
		lines.add("  "+ChatColor.DARK_GREEN+getRow(world, chunk, player, x, z));
		return lines;
	}
	
	private static String getRow(World world, Chunk chunk, Player player, int x, int z){
		String buffer = "";
		buffer += getChunk(world, chunk, player, x , z);
		buffer += getChunk(world, chunk, player, x , z + 1);
		buffer += getChunk(world, chunk, player, x , z + 2);
		buffer += getChunk(world, chunk, player, x , z + 3);
		buffer += getChunk(world, chunk, player, x , z + 4);
		return buffer;
	}
	
	private static String getChunk(World world, Chunk chunk, Player player, int x, int z){
		String buffer = "";
		chunk = world.getChunkAt(x, z);
		if(claimData.isClaim(chunk)){
			// The owner is compared by UUID text. Own chunks are green, chunks where the player is
			// a member are blue, other players' chunks are dark red and unclaimed chunks are gold.
			// The player's current chunk shows a circle instead of a square.
			if(claimData.getPlayer(chunk).getUniqueId().toString().equalsIgnoreCase(player.getUniqueId().toString())){
				if(chunk != player.getLocation().getChunk()) buffer += ChatColor.GREEN + "⬛ ";
				else buffer += ChatColor.GREEN + "⬤ ";
			}else{
				if(claimData.getMembers(chunk).contains(player)){
					if(chunk != player.getLocation().getChunk()) buffer += ChatColor.BLUE + "⬛ ";
					else buffer += ChatColor.BLUE + "⬤ ";
				}else{
					if(chunk != player.getLocation().getChunk()) buffer += ChatColor.DARK_RED + "⬛ ";
					else buffer += ChatColor.DARK_RED + "⬤ ";
				}
			}
		}else{
			if(chunk != player.getLocation().getChunk()) buffer += ChatColor.GOLD + "⬜ ";
			else buffer += ChatColor.GOLD + "⬤ ";
		}
		return buffer;
	}
}
