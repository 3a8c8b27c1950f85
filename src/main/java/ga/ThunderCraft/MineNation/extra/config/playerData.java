/*
 * Keeps one player's profession, claim, booster, colour, team and rank state in memory, backed by
 * a YAML file named after the player's UUID under MineNation.userdata. Each constructor loads that
 * file if it exists or fills in defaults, registers the instance in the static list by UUID, then
 * writes it back. Setters change memory only, so a change reaches disk only when save runs. Timers
 * are held as "dd/MM/yyyy HH:mm" strings or "Clear", and the timer getters turn them into Dutch
 * countdown messages.
 */
package ga.ThunderCraft.MineNation.extra.config;

import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class playerData {
    /**
     * Registry of loaded profiles by UUID; newPlayer and loadPlayer both add to it, and
     * getPlayerData returns null for a player no constructor has run for.
     */
    public static HashMap<UUID, playerData> list = new HashMap<>();
    
    private File file;
    private FileConfiguration data;
    private OfflinePlayer player;

    
    /* baan */
    private String Changed = "Clear";
    private String ChangedSec = "Clear";
    private String KillTimer = "Clear";
    private Baan baan = Baan.Geen;
    private int level = 0;
    private int punten = 0;
    
    private boolean canSec = false;
    private Baan baan2 = Baan.Geen;
    private int level2 = 0;
    private int punten2 = 0;
    
    
    /* Claims */
    private int claims = 0;
    private int maxClaims = 0;
    private String unClaimTimer = "Clear";
    
    /* Buff */
    private int booster2 = 0;
    private int booster3 = 0;
    private int booster4 = 0;
    
    /* colors */
    private ChatColor naam = ChatColor.GRAY;
    private ChatColor chat = ChatColor.GRAY;
    
    /* team */
    private String team = "Geen";
    
    /* level */
    private boolean hasPerms = false;
    private Rank rank = Rank.Fog;
    private int Timer = 15;
    private int Cooldown = 3;
    
    public playerData(OfflinePlayer player){
        // The path is built from the UUID, so the player's name plays no part in finding the file.
        file = new File(MineNation.userdata,File.separator + player.getUniqueId() + ".yml");
        // On a missing file this gives an empty configuration, so the exists check below, not the
        // loaded data, picks between loading and defaults.
        data = YamlConfiguration.loadConfiguration(file);
        
        if(file.exists()){
            loadPlayer(player);
        }else{
            newPlayer(player);
        }
        
        // Writing back right after loading stores any substituted defaults, for example an
        // unreadable Baan saved again as Geen; on the new-player path newPlayer has already saved
        // once.
        save();
    }
    
    /**
     * Same flow as the OfflinePlayer constructor; Java picks this overload when the argument's
     * static type is Player.
     */
    public playerData(Player player){
        
        file = new File(MineNation.userdata,File.separator + player.getUniqueId() + ".yml");
        data = YamlConfiguration.loadConfiguration(file);
        
        if(file.exists()){
            loadPlayer(player);
        }else{
            newPlayer(player);
        }
        
        save();
    }
    
    /**
     * Resets all 21 fields that save writes, but not Timer or Cooldown, which keep their current
     * values.
     */
    public void newPlayer(OfflinePlayer player){
        this.player = player;
        Changed = "Clear";
        ChangedSec = "Clear";
        KillTimer = "Clear";
        baan = Baan.Geen;
        level = 0;
        punten = 0;
        
        canSec = false;
        baan2 = Baan.Geen;
        level2 = 0;
        punten2 = 0;
        claims = 0;
        maxClaims = 0;
        unClaimTimer = "Clear";
        
        booster2 = 0;
        booster3 = 0;
        booster4 = 0;
        
        team = "Geen";
        naam = ChatColor.GRAY;
        chat = ChatColor.GRAY;
        
        hasPerms = false;
        rank = Rank.Fog;
        
        System.out.println(player.getName() + " heeft nu een userdata");
        
        // Registers before saving, so the profile is findable even if the write fails.
        list.put(player.getUniqueId(), this);
        save();
    }
    
    /**
     * Missing keys read as null for strings, 0 for ints and false for booleans, so an old or
     * partial file still loads.
     */
    public void loadPlayer(OfflinePlayer player){
        this.player = player;
        Changed = data.getString("BaanTimer");
        ChangedSec = data.getString("SecBaanTimer");
        KillTimer = data.getString("KillTimer");

        try{
            // valueOf throws on null or an unknown name; either case falls back to Geen.
            baan = Baan.valueOf(data.getString("Baan"));
        }catch(Exception e){
            baan = Baan.Geen;
        }
        level = data.getInt("Level");
        punten = data.getInt("Punten");
        canSec = data.getBoolean("canSecBaan");
        try{
            baan2 = Baan.valueOf(data.getString("secBaan"));
        }catch (Exception e){
            baan2 = Baan.Geen;
        }
        level2= data.getInt("SecLevel");
        punten2 = data.getInt("SecPunten");
        claims = data.getInt("Claims");
        maxClaims = data.getInt("MaxClaims");
        unClaimTimer = data.getString("UnClaimTimer");
        
        booster2 = data.getInt("Booster.2");
        booster3 = data.getInt("Booster.3");
        booster4 = data.getInt("Booster.4");
        
        // Checked explicitly so a missing key gives "Geen" instead of null.
        if(data.contains("Team")){
            team = data.getString("Team");
        }else{
            team = "Geen";
        }
        
        try{
            // On failure the colour keeps its current value, GRAY from the field initializer for a
            // freshly built instance.
            naam = ChatColor.valueOf(data.getString("Color.Naam"));
        }catch (Exception e){
        }
        try{
            chat = ChatColor.valueOf(data.getString("Color.Chat"));
        }catch (Exception e){
        }
        
        hasPerms = data.getBoolean("HasPerms");
        try{
            // An unreadable rank leaves the current value, Fog from the initializer.
            rank = Rank.valueOf(data.getString("Rank"));
        }catch (Exception e){
        }
        
        // Replaces any earlier entry for the same UUID with this instance.
        list.put(player.getUniqueId(), this);
    }
    
    public static playerData getPlayerData(OfflinePlayer player){
        return list.get(player.getUniqueId());
    }
    
    public static boolean hasPlayerData(OfflinePlayer player){
        return list.containsKey(player.getUniqueId());
    }
    public void updateTag(){
        if(player.isOnline()){
            // The online Player object is fetched by name, since only an OfflinePlayer is stored.
            Player pl = Bukkit.getPlayer(player.getName());
            
            // The tab list name becomes a space, the primary profession's colour, then the name.
            pl.setPlayerListName(" " + baan.color + pl.getName());
        }
    }

    public Baan getBaan(){
        // Guards against setBaan(null); callers always get at least Geen.
        if(baan == null){
            return Baan.Geen;
        }else{
            return baan;
        }
    }

    public void setBaan(Baan baan){
        this.baan = baan;
    }

    public Integer getLevel(){
        return level;
    }

    public void setLevel(int level){
        this.level = level;
    }

    public Integer getPunten(){
        return punten;
    }

    public void setPunten(int punten){
        this.punten = punten;
    }
    
    public Integer getSecLevel(){
        return level2;
    }

    public void setSecLevel(int level2){
        this.level2 = level2;
    }

    public Integer getSecPunten(){
        return punten2;
    }

    public void setSecPunten(int punten2){
        this.punten2 = punten2;
    }
    
    public Integer getMaxClaims(){
        return maxClaims;
    }

    public void setMaxClaims(int maxClaims){
        this.maxClaims = maxClaims;
    }
    public Integer getClaims(){
        return claims;
    }

    public void setClaims(int claims){
        this.claims = claims;
    }
    
    public String getUnClaimTimer(){
        // A null field makes equalsIgnoreCase throw, which is caught and reported as "Clear".
        try{
            if(unClaimTimer.equalsIgnoreCase("Clear")){
                return "Clear";
            }
        }catch (Exception e){
            return "Clear";
        }
        // Timers have minute precision, so a parsed target time always has zero seconds.
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date();
        
        long diffDays = 0;
        long diffHours = 0;
        long diffMinutes = 0;
        long diffSeconds = 0;
        try{
            Date d1 = format.parse(unClaimTimer);
            
            // Positive while the stored time is still ahead of now, negative once it has passed.
            long diff = d1.getTime() - date.getTime(); 

            // Example: 93,784,000 ms left gives 4 s, 3 m, 2 h and 1 d, so the message reads "1d,
            // 2u, 3m en 4s".
            diffSeconds = diff / 1000 % 60; 
            diffMinutes = diff / (60 * 1000) % 60; 
            diffHours = diff / (60 * 60 * 1000) % 24; 
            // Days are taken modulo 7 and this message has no week part.
            diffDays = diff / (24 * 60 * 60 * 1000) % 7; 
        }catch(Exception e){
        }
        
        // The first nonzero unit from largest down picks the message; a passed time makes every
        // part zero or negative, and a parse failure leaves them all zero, so both give "Clear".
        if(diffDays > 0){
            return String.format("Je kan weer unClaimen in %sd, %su, %sm en %ss.",diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffHours>0){
            return String.format("Je kan weer unClaimen in %su, %sm en %ss.",diffHours,diffMinutes,diffSeconds);
        }
        else if(diffMinutes>0){
            return String.format("Je kan weer unClaimen in %sm en %ss.",diffMinutes,diffSeconds);
        }
        else if(diffSeconds>0){
            return String.format("Je kan weer unClaimen in %ss.",diffSeconds);
        }else{
            return "Clear";
        }
    }

    public void setUnClaimTimer(String unClaimTimer){
        this.unClaimTimer = unClaimTimer;
    }
    
    public void setSecBaan(Baan baan2){
        this.baan2 = baan2;
    }
    public Baan getSecBaan(){
        if(baan2 == null){
            return Baan.Geen;
        }
        return baan2;
    }
    
    public void setCanSecBaan(boolean canSec){
        this.canSec = canSec;
    }
    
    public boolean getCanSecBaan(){
        return canSec;
    }
    
    /**
     * i selects booster slot 2, 3 or 4; any other value changes nothing.
     */
    public void setBooster(int amount, int i){
        if (i == 2){
            booster2 = amount;
        }else if(i == 3){
            booster3 = amount;
        }else if(i == 4){
            booster4 = amount;
        }
    }
    
    public int[] getBooster(){
        // A new array each call, index 0 holding booster2, 1 booster3 and 2 booster4.
        return new int[]{booster2, booster3, booster4};
    }

    public String getChange(){
        // Same countdown as getUnClaimTimer over the primary profession timer, with an extra week
        // unit.
        try{
            if(Changed.equalsIgnoreCase("Clear")){
                return "Clear";
            }
        }catch (Exception e){
            return "Clear";
        }
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date();
        
        long diffWeeks = 0;
        long diffDays = 0;
        long diffHours = 0;
        long diffMinutes = 0;
        long diffSeconds = 0;
        try{
            Date d1 = format.parse(Changed);
            
            long diff = d1.getTime() - date.getTime(); 

            diffSeconds = diff / 1000 % 60; 
            diffMinutes = diff / (60 * 1000) % 60; 
            diffHours = diff / (60 * 60 * 1000) % 24; 
            diffDays = diff / (24 * 60 * 60 * 1000) % 7; 
            // The week divisor, 604,800,000, still fits in an int; weeks are taken modulo 4.
            diffWeeks = diff / (7 * 24 * 60 * 60 * 1000) % 4; 
        }catch(Exception e){
        }
        
        // Example: 709,200,000 ms left gives 1 week, 8 days mod 7 = 1, 197 hours mod 24 = 5, so
        // "1w 1d, 5u, 0m en 0s".
        if(diffWeeks > 0){
            return String.format("Je kan weer je beroep veranderen in %sw %sd, %su, %sm en %ss.",diffWeeks,diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffDays > 0){
            return String.format("Je kan weer je beroep veranderen in %sd, %su, %sm en %ss.",diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffHours>0){
            return String.format("Je kan weer je beroep veranderen in %su, %sm en %ss.",diffHours,diffMinutes,diffSeconds);
        }
        else if(diffMinutes>0){
            return String.format("Je kan weer je beroep veranderen in %sm en %ss.",diffMinutes,diffSeconds);
        }
        else if(diffSeconds>0){
            return String.format("Je kan weer je beroep veranderen in %ss.",diffSeconds);
        }else{
            return "Clear";
        }
    }

    public void setChange(String Changed){
        this.Changed = Changed;
    }
    
    public String getSecChange(){
        // Same calculation as getChange, applied to the secondary profession timer.
        try{
            if(ChangedSec.equalsIgnoreCase("Clear")){
                return "Clear";
            }
        }catch (Exception e){
            return "Clear";
        }
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date();
        
        long diffWeeks = 0;
        long diffDays = 0;
        long diffHours = 0;
        long diffMinutes = 0;
        long diffSeconds = 0;
        try{
            Date d1 = format.parse(ChangedSec);
            
            long diff = d1.getTime() - date.getTime(); 

            diffSeconds = diff / 1000 % 60; 
            diffMinutes = diff / (60 * 1000) % 60; 
            diffHours = diff / (60 * 60 * 1000) % 24; 
            diffDays = diff / (24 * 60 * 60 * 1000) % 7; 
            diffWeeks = diff / (7 * 24 * 60 * 60 * 1000) % 4; 
        }catch(Exception e){
        }
        
        if(diffWeeks > 0){
            return String.format("Je kan weer je secondary beroep veranderen in %sw %sd, %su, %sm en %ss.",diffWeeks,diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffDays > 0){
            return String.format("Je kan weer je secondary beroep veranderen in %sd, %su, %sm en %ss.",diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffHours>0){
            return String.format("Je kan weer je secondary beroep veranderen in %su, %sm en %ss.",diffHours,diffMinutes,diffSeconds);
        }
        else if(diffMinutes>0){
            return String.format("Je kan weer je secondary beroep veranderen in %sm en %ss.",diffMinutes,diffSeconds);
        }
        else if(diffSeconds>0){
            return String.format("Je kan weer je secondary beroep veranderen in %ss.",diffSeconds);
        }else{
            return "Clear";
        }
    }

    public void setSecChange(String ChangedSec){
        this.ChangedSec = ChangedSec;
    }
    
    public String getKillTimer(){
        // Same calculation as getChange, applied to the kill timer.
        try{
            if(KillTimer.equalsIgnoreCase("Clear")){
                return "Clear";
            }
        }catch (Exception e){
            return "Clear";
        }
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date = new Date();
        
        long diffWeeks = 0;
        long diffDays = 0;
        long diffHours = 0;
        long diffMinutes = 0;
        long diffSeconds = 0;
        try{
            Date d1 = format.parse(KillTimer);
            
            long diff = d1.getTime() - date.getTime(); 

            diffSeconds = diff / 1000 % 60; 
            diffMinutes = diff / (60 * 1000) % 60; 
            diffHours = diff / (60 * 60 * 1000) % 24; 
            diffDays = diff / (24 * 60 * 60 * 1000) % 7; 
            diffWeeks = diff / (7 * 24 * 60 * 60 * 1000) % 4; 
        }catch(Exception e){
        }
        
        if(diffWeeks > 0){
            return String.format("Je kan weer 1 persoon vermoorden over %sw %sd, %su, %sm en %ss.",diffWeeks,diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffDays > 0){
            return String.format("Je kan weer 1 persoon vermoorden over %sd, %su, %sm en %ss.",diffDays,diffHours,diffMinutes,diffSeconds);
        }
        else if(diffHours>0){
            return String.format("Je kan weer 1 persoon vermoorden over %su, %sm en %ss.",diffHours,diffMinutes,diffSeconds);
        }
        else if(diffMinutes>0){
            return String.format("Je kan weer 1 persoon vermoorden over %sm en %ss.",diffMinutes,diffSeconds);
        }
        else if(diffSeconds>0){
            return String.format("Je kan weer 1 persoon vermoorden over %ss.",diffSeconds);
        }else{
            return "Clear";
        }
    }

    public void setKillTimer(String KillTimer){
        this.KillTimer = KillTimer;
    }
    
    public void setTeam(String team){
        this.team = team;
    }

    public String getTeam(){
        return team;
    }

    public void setNaam(ChatColor color){
        naam = color;
    }
    public ChatColor getNaam(){
        return naam;
    }

    public void setChat(ChatColor color){
        chat = color;
    }

    public ChatColor getChat(){
        return chat;
    }
    
    public File getFile(){
        return file;
    }
    
    public FileConfiguration getData(){
        return data;
    }
    
    public void setPerms(boolean hasPerms){
        this.hasPerms = hasPerms;
    }
    
    public boolean hasPerms(){
        return hasPerms;
    }
    
    public Rank getRank(){
        return rank;
    }
    
    public void setRank(Rank rank){
        this.rank = rank;
    }

    public int getTimer(){
        return Timer;
    }

    public void updateTimer(int Level){
        // Replaces the timer with the MineNation.delay entry for the given level.
        Timer = MineNation.delay.get(Level);
    }

    public void rejectTimer(){
        // Counts down by one with no lower bound here.
        Timer--;
    }

    public void setCooldown(int cooldown){
        Cooldown = cooldown;
    }

    public int getCooldown(){
        return Cooldown;
    }
    
    /**
     * Writes every persisted field and then the file; Timer and Cooldown are not stored. Any
     * exception, including a null baan, baan2, naam, chat or rank, returns false, leaving keys set
     * before the failure in memory only.
     */
    public boolean save(){
        try{
            data.set("BaanTimer", Changed);
            data.set("SecBaanTimer", ChangedSec);
            data.set("KillTimer", KillTimer);
            data.set("Baan", baan.toString());
            data.set("Level", level);
            data.set("Punten", punten);
            data.set("canSecBaan", canSec);
            data.set("secBaan", baan2.toString());
            data.set("SecLevel", level2);
            data.set("SecPunten", punten2);
            data.set("Claims", claims);
            data.set("MaxClaims", maxClaims);
            data.set("UnClaimTimer", unClaimTimer);
            data.set("Booster.2", booster2);
            data.set("Booster.3", booster3);
            data.set("Booster.4", booster4);
            data.set("Team", team);
            // Colours are stored by constant name so loadPlayer can read them back with valueOf.
            data.set("Color.Naam", naam.name());
            data.set("Color.Chat", chat.name());
            data.set("HasPerms", hasPerms);
            data.set("Rank", rank.toString());

            data.save(file);

            // After writing, file and data are rebuilt from disk, so a FileConfiguration got
            // earlier from getData is no longer the one later saves write to.
            file = new File(MineNation.userdata,File.separator + player.getUniqueId() + ".yml");
            data = YamlConfiguration.loadConfiguration(file);
            return true;
        }catch (Exception e){
            return false;
        }
    }
}
