/*
 * Holds teams in memory, keyed by the leader's UUID, with each team's configuration and file kept
 * in MineNation.tData and MineNation.tfile under the leader's UUID string. One constructor
 * rebuilds a team from an existing configuration; the other creates a level-1 team for an online
 * leader and sets the leader's playerData team. Members are UUID strings, and a player's
 * playerData team holds the leader's UUID string or "Geen". setupLevelExp must have run before
 * addExp checks a threshold.
 */
package ga.ThunderCraft.MineNation.extra.config;

import ga.ThunderCraft.MineNation.MineNation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class teamData {
    /**
     * Exp needed to leave each level, filled only by setupLevelExp.
     */
    private static HashMap<Integer, Integer> LevelExp = new HashMap<>();
    
    private static HashMap<UUID,teamData> teams = new HashMap<>();
    private String leader;
    private ArrayList<String> members = new ArrayList<>();
    private int level = 0;
    private int exp = 0;
    private int points = 0;
    private int maxPlayers = 5;
    
    /**
     * Loads from MineNation.tData by the leader's UUID string.
     */
    public teamData(OfflinePlayer leader){
        
        // Expects a configuration already registered under the leader's UUID string; without one f
        // is null and the reads below throw.
        FileConfiguration f = MineNation.tData.get(leader.getUniqueId().toString());
        
        this.leader = f.getString("Leader");
        members.addAll(f.getStringList("Members"));
        level = f.getInt("Level");
        exp = f.getInt("Exp");
        points = f.getInt("Points");
        // A missing MaxPlayers key reads as 0, replacing the default of 5, and then addMember
        // accepts no one.
        maxPlayers = f.getInt("MaxPlayers");
        
        teams.put(leader.getUniqueId(),this);
    }
    
    public teamData(Player leader){
        
        this.leader = leader.getUniqueId().toString();
        // The new team's file sits under MineNation.teamdata named by the leader's UUID;
        // maxPlayers stays 5 and points 0.
        MineNation.tfile.put(this.leader, new File(MineNation.teamdata, File.separator + this.leader + ".yml"));
        MineNation.tData.put(this.leader, YamlConfiguration.loadConfiguration(MineNation.tfile.get(this.leader)));
        level = 1;
        exp = 0;
        
        teams.put(leader.getUniqueId(),this);
        
        // Requires the leader's playerData to be registered, since getPlayerData returns null
        // otherwise.
        playerData.getPlayerData(leader).setTeam(leader.getUniqueId().toString());
    }
    
    public OfflinePlayer getLeader(){
        return Bukkit.getOfflinePlayer(UUID.fromString(leader));
    }
    
    public ArrayList<String> getMembers(){
        return members;
    }
    
    public void addMember(OfflinePlayer player){
        // Only members count toward the cap; the leader is not in the list, so with 5 a team holds
        // 5 members plus the leader.
        if(members.size() <maxPlayers){
            members.add(player.getUniqueId().toString());
            playerData.getPlayerData(player).setTeam(leader);
        }
    }
    
    public void removeMember(OfflinePlayer player){
        playerData.getPlayerData(player).setTeam("Geen");
        members.remove(player.getUniqueId().toString());
    }
    
    public boolean inTeam(OfflinePlayer player){
        // The leader counts as in the team without being in members.
        if(leader.equalsIgnoreCase(player.getUniqueId().toString()))return true;
        
        return members.contains(player.getUniqueId().toString());
    }
    
    public int getMaxPlayers(){
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }
    
    public int getLevel(){
        return level;
    }
    
    public void setLevel(int level){
        this.level = level;
    }
    
    public int getExp(){
        return exp;
    }
    
    /**
     * Adds exp one point per step, leveling up each time the current level's threshold is
     * reached, which resets exp to 0 and grants a point. At level 11 it stops after one
     * increment.
     */
    public void addExp(int exp){
        // Example at level 1 with exp 9995: addExp(10) hits 10000 on the fifth step, resets exp to
        // 0, moves to level 2 with one more point, and the last five steps leave exp at 5.
        for(; exp > 0; exp--){
            this.exp++;
            if(level == 11)return;
            if(this.exp >= getLevelExp(level)){
                this.exp = 0;
                level++;
                points++;
            }
        }
    }
    
    public int getPoints(){
        return points;
    }
    
    public void setPoints(int points){
        this.points = points;
    }
    
    /**
     * Every member leaves the team, but one with no playerData, whom the catch skips; only online
     * members are told. The leader, who disbands it, has no such guard. The team leaves the teams
     * map.
     */
    public void disband(){
        // The file is deleted before members are notified.
        MineNation.tfile.get(leader).delete();
        teams.remove(UUID.fromString(leader));
        
        for(String uuid : getMembers()){
            try{
                playerData.getPlayerData(Bukkit.getOfflinePlayer(UUID.fromString(uuid))).setTeam("Geen");
                Player player = Bukkit.getPlayer(UUID.fromString(uuid));
            
                player.sendMessage(ChatColor.RED + "Je team is verwijderd");

                playerData.getPlayerData(player).setTeam("Geen");   
            }catch(Exception e){
            }
        }
        
        Player player = Bukkit.getPlayer(UUID.fromString(leader));
            
        player.sendMessage(ChatColor.RED + "Je team is verwijderd");

        playerData.getPlayerData(player).setTeam("Geen"); 
    }
    
    /**
     * Only updates the in-memory configuration in MineNation.tData; nothing here writes it to
     * disk.
     */
    public void save(){
        FileConfiguration f = MineNation.tData.get(leader);
        
        f.set("Leader", leader);
        f.set("Members", members);
        f.set("Level", level);
        f.set("Exp", exp);
        f.set("Points", points);
        f.set("MaxPlayers", maxPlayers);
    }
    
    public static ArrayList<teamData> getTeams(){
        ArrayList<teamData> team = new ArrayList<>();
        
        // Returns a copy, so changing the list does not change the registry.
        for(UUID uuid : teams.keySet()){
            team.add(teams.get(uuid));
        }
        
        return team;
    }
    
    public static teamData getTeamData(String leader){
        // A leader string that is not a UUID makes UUID.fromString throw.
        return teams.get(UUID.fromString(leader));
    }
    
    public static boolean isTeam(String leader){
        
        // "Geen" is checked first because it is not a UUID and would make fromString throw.
        if(leader.equalsIgnoreCase("Geen")) return false;
        
        return teams.containsKey(UUID.fromString(leader));
    }
    
    public static int getLevelExp(int level){
        // A level with no entry yields null, and unboxing it to int throws.
        return LevelExp.get(level);
    }
    
    public static void setupLevelExp(){
        LevelExp.put(1, 10000);
        LevelExp.put(2, 25000);
        LevelExp.put(3, 30000);
        LevelExp.put(4, 40000);
        LevelExp.put(5, 55000);
        LevelExp.put(6, 70000);
        LevelExp.put(7, 85000);
        LevelExp.put(8, 100000);
        LevelExp.put(9, 115000);
        LevelExp.put(10, 130000);
        LevelExp.put(10, 150000);
    }
}
