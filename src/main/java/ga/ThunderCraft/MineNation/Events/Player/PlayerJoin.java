/*
 * Prepares a joining player's stored data before anything is shown. It takes the loaded playerData
 * or makes a new one, sets the claim limit to at least 2, stamps a "Clear" unclaim timer with the
 * current time and grants the second-Baan flag when a second Baan is set. It drops a team that no
 * longer fits and writes a file only if none exists. Last, it resets cooldown and chat state, sets
 * the join message and refreshes the scoreboard.
 */
package ga.ThunderCraft.MineNation.Events.Player;

import ga.ThunderCraft.MineNation.Events.Chat.PlayerChat;
import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.playerData;
import ga.ThunderCraft.MineNation.extra.config.teamData;
import ga.ThunderCraft.MineNation.scoreboard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin  extends EventListener {

	public PlayerJoin(MineNation main) { super(main); }

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		// Keeps the data already held (with what was changed while offline), else loads or creates
		// it, and repairs stored values before the join message and scoreboard are sent.
		playerData pdata = playerData.hasPlayerData(player) ? playerData.getPlayerData(player) : new playerData(player);
		player.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "!" + ChatColor.GRAY + "] " + ChatColor.RED + "Let op! Dit is niet de officiële MineNation Server!");
		pdata.updateTag();
		// A missing limit counts as below the floor, so both null and 1 become 2.
		if(pdata.getMaxClaims() == null || pdata.getMaxClaims() < 2){ pdata.setMaxClaims(2); }
		// The constant comes first, so a null timer is skipped instead of throwing.
		if("Clear".equals(pdata.getUnClaimTimer())){
			DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Gives day/month/year hour:minute in the server's default time zone.
			String time = format.format(cal.getTime());
			pdata.setUnClaimTimer(time);
		}
		// Having a second Baan other than Geen implies the right to one, which repairs data where
		// the flag was lost.
		if(!pdata.getCanSecBaan() && !pdata.getSecBaan().equals(Baan.Geen)){
			pdata.setCanSecBaan(true);
		}
		// A null team is left alone. A team that no longer exists, or one whose member list lacks
		// this player, becomes "Geen", and so does any exception from the lookups.
		try{
			if(pdata.getTeam() == null){}
			else if(!teamData.isTeam(pdata.getTeam())){ pdata.setTeam("Geen"); }
			else{
				teamData data = teamData.getTeamData(pdata.getTeam());
				if(!data.inTeam(player)){ pdata.setTeam("Geen"); }
			}
		}catch(Exception e){
			pdata.setTeam("Geen");
		}
		// Only players with no file yet are saved here; existing files wait for the quit or kick
		// save.
		if(!pdata.getFile().exists()){ MineNation.save(player); }
		pdata.setCooldown(3);
		// Gives the player an empty last-message entry so the chat code starts from a blank value.
		PlayerChat.lastmessage.put(player, "");
		event.setJoinMessage(ChatColor.GRAY + "Welkom, " + ChatColor.DARK_RED + player.getName() + ChatColor.GRAY + " in " + ChatColor.RED + "MineNation!");
		scoreboard.updateScoreboard(player);
	}
	
}
