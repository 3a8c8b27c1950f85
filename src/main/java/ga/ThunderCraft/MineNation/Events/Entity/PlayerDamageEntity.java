/*
 * Controls combat and kill rewards by job and level. On each hit by a player or a player's arrow,
 * the victim type is looked up in Mobs, claim rules are applied, and then the mob's job decides
 * which checks run. The main job is tried first, then the second job. Those checks cover weapon,
 * weapon level, mob level and the shared timer, and for player victims also the kill timer. On a
 * kill, the killer's kill timer is stamped eight hours ahead, and Exp is added through
 * MineNation.addPunten when level and timer allow. After that, updateTimer restarts the timer.
 */
package ga.ThunderCraft.MineNation.Events.Entity;

import ga.ThunderCraft.MineNation.Events.Blocks.BlockBreak;
import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.MobData;
import ga.ThunderCraft.MineNation.extra.config.claimData;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerDamageEntity extends EventListener {

	public PlayerDamageEntity(MineNation main) {
		super(main);
	}
	/**
	 * Lookup table from entity type to MobData. It is empty until setupMobs() runs, and until then
	 * every player hit is cancelled as an unknown mob.
	 */
	private static ArrayList<MobData> Mobs = new ArrayList<>();
	@EventHandler
	public void onPlayerDamageEntity(EntityDamageByEntityEvent event){
		Arrow arrow = null;
		Player player = null;
		// Eggs and snowballs never hurt players. The code then falls through to the final else,
		// because such a damager is neither a Player nor an Arrow.
		if(event.getDamager() instanceof Egg || event.getDamager() instanceof Snowball){
			if(event.getEntity()instanceof Player){
				event.setCancelled(true);
			}
		}
		if(event.getDamager() instanceof Player || event.getDamager() instanceof Arrow){
			if (event.getDamager() instanceof Arrow){
				arrow = (Arrow) event.getDamager();
				if (arrow.getShooter() instanceof Player){
					player = (Player) arrow.getShooter();
				}else {
					// Arrows shot by anything other than a player are left alone.
					return;
				}
			}else {
			player = (Player)event.getDamager();
			}
			playerData pdata = playerData.getPlayerData(player);
			Entity vic = event.getEntity();
			MobData data = null;
			Chunk chunk = vic.getLocation().getChunk();
			// If a type were listed twice, the last matching entry would win.
			for (MobData Data : Mobs){
				if (Data.mob.equals(vic.getType())){
					data = Data;
				}
			}
			if (data == null){
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "Dit monster is nog niet toegevoegt aan ons argief");
				player.sendMessage(ChatColor.RED + "Denk je dat dit monster eraan toegevoegt moet worden");
				player.sendMessage(ChatColor.RED + "Meld dit dan aan staff (Niet spammen graag)");
				return;
			}
			// In a claimed chunk, the owner and members cannot be hit by anyone, including each
			// other. Outsiders who are not in creative cannot hit anything there.
			if (claimData.isClaim(chunk)){
				if (vic instanceof Player){
					Player target = (Player) vic;
					if (claimData.getMembers(chunk).contains(target) || claimData.getPlayer(chunk).equals(target)){
						event.setCancelled(true);
						player.sendMessage(ChatColor.RED + "Je kan iemand niet slaan op zijn eigen chunk");
						return;
					}
				}
				if (!claimData.getMembers(chunk).contains(player) && !claimData.getPlayer(chunk).equals(player)){
					if (!player.getGameMode().equals(GameMode.CREATIVE)){
					event.setCancelled(true);
					player.sendMessage(ChatColor.RED + "Je moet aan "+ChatColor.DARK_RED + claimData.getPlayer(chunk).getName() +ChatColor.RED + " vragen of je dit mag doen");
					return;
					}
				}
			}
			// When the mob's job is both the main and the second job, only the main job's level is
			// used.
			if (data.baan.equals(pdata.getBaan())){
				// The item in hand must be in the weapon set BlockBreak.tool holds under -1 and
				// "Zwaard".
				if (!BlockBreak.tool.get(-1).get("Zwaard").contains(player.getItemInHand().getType())){
					player.sendMessage(ChatColor.RED + "Je kan dit item niet gebruiken om iets te vermoorden");
					event.setCancelled(true);
				}else{
					// getLevelMat gives the level the held weapon requires for this mob. It is
					// checked before the mob's own level.
					if (BlockBreak.getLevelMat(0, player.getItemInHand().getType(), data) <= pdata.getLevel()){
						if (data.Level <= pdata.getLevel()){
							// A non-zero timer blocks all hits. For a player victim, the kill
							// timer must also read "Clear", and otherwise its text is shown to the
							// attacker.
							if (pdata.getTimer() == 0){
								if (data.mob.equals(EntityType.PLAYER)){
									if (pdata.getKillTimer().equalsIgnoreCase("Clear")){
									System.out.println(data.mob.toString());
									}else{
										event.setCancelled(true);
										player.sendMessage(pdata.getKillTimer());
									}
								}
							}else{
								event.setCancelled(true);
								player.sendMessage(ChatColor.RED + "Je kunt deze actie weer uitvoeren over " +ChatColor.DARK_RED +pdata.getTimer() + ChatColor.RED + " seconden");
							}
						}else{
							player.sendMessage(ChatColor.RED +"Je kan dit dier met level " + ChatColor.DARK_RED + data.Level + ChatColor.RED+ " vermoorden");
							event.setCancelled(true);
						}
					}else {
						player.sendMessage(ChatColor.RED +"Je kan dit item met level " + ChatColor.DARK_RED +BlockBreak.getLevelMat(0, player.getItemInHand().getType(), data)+ChatColor.RED + " gebruiken");
						event.setCancelled(true);
					}
				}
			}else if (data.baan.equals(pdata.getSecBaan())){
				if (!BlockBreak.tool.get(-1).get("Zwaard").contains(player.getItemInHand().getType())){
					player.sendMessage(ChatColor.RED + "Je kan dit item niet gebruiken om iets te vermoorden");
					event.setCancelled(true);
				}else{
					if (BlockBreak.getLevelMat(0, player.getItemInHand().getType(), data) <= pdata.getSecLevel()){
						if (data.Level <= pdata.getSecLevel()){
							if (pdata.getTimer() == 0){
								if (vic instanceof Player){
									if (!pdata.getKillTimer().equalsIgnoreCase("Clear")){
										event.setCancelled(true);
										player.sendMessage(pdata.getKillTimer());
									}
								}
							}else{
								event.setCancelled(true);
								player.sendMessage(ChatColor.RED + "Je kunt deze actie weer uitvoeren over " +ChatColor.DARK_RED +pdata.getTimer() + ChatColor.RED + " seconden");
							}
						}else{
							player.sendMessage(ChatColor.RED +"Je kan dit dier met level " + ChatColor.DARK_RED + data.Level + ChatColor.RED+ " vermoorden");
							event.setCancelled(true);
						}
					}else {
						player.sendMessage(ChatColor.RED +"Je kan dit item met level " + ChatColor.DARK_RED +BlockBreak.getLevelMat(0, player.getItemInHand().getType(), data)+ChatColor.RED + " gebruiken");
						event.setCancelled(true);
					}}
			}else {
				// Neither job matches, so the hit is refused and the required job and level are
				// listed.
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED+"Je voldoet niet aan de volgende eisen:");
				player.sendMessage(ChatColor.RED + " - " + "Baan: " + data.baan.color+data.baan.toString());
				player.sendMessage(ChatColor.RED + " - " + "Level: " + ChatColor.DARK_RED + data.Level);
				return;
			}
		}else {
			return;
		}
		
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event){
		Arrow arrow = null;
		Player player = null;
		LivingEntity entity = event.getEntity();
		// getKiller() decides who gets the credit. A kill without a player killer does nothing
		// here.
		if(event.getEntity().getKiller() instanceof Player || event.getEntity().getKiller() instanceof Arrow){
			
			if (event.getEntity().getKiller() instanceof Arrow){
				arrow = (Arrow) event.getEntity().getKiller();
				if (arrow.getShooter() instanceof Player){
					player = (Player) arrow.getShooter();
				}else {
					return;
				}
			// A player shot dead is announced to the whole server. Below, a player killed up close
			// gets a stabbing message instead.
			if (entity instanceof Player){
			Bukkit.broadcastMessage(ChatColor.DARK_RED + player.getName() + ChatColor.RED +" heeft " +ChatColor.DARK_RED + entity.getName() + ChatColor.RED +" neergeschoten");
			}}else {
			player = (Player)event.getEntity().getKiller();
			if (entity instanceof Player){
				Bukkit.broadcastMessage(ChatColor.DARK_RED + player.getName() + ChatColor.RED +" heeft " +ChatColor.DARK_RED + entity.getName() + ChatColor.RED +	" dood gestoken");
			}
			}
			MobData data = null;
			playerData pdata = playerData.getPlayerData(player);
			System.out.println(pdata.getKillTimer());
			// Every kill by a player stamps the killer's kill timer with the time eight hours
			// ahead in "dd/MM/yyyy HH:mm" form, so a kill at 14:05 stores a string ending in
			// "22:05". While that differs from "Clear", onPlayerDamageEntity refuses the killer's
			// hits on players.
			DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.HOUR, 8 );
			String time = format.format(cal.getTime()); 
			pdata.setKillTimer(time);
			System.out.println(pdata.getKillTimer());
			for (MobData Data : Mobs){
				if (Data.mob.equals(entity.getType())){
					data = Data;
				}
			}
			// Exp comes only from a matching job with enough level and a timer at 0. updateTimer
			// then restarts the timer using that job's level.
			if (data.baan.equals(pdata.getBaan())){
				if (data.Level <= pdata.getLevel()){
					if (pdata.getTimer() == 0){
						MineNation.addPunten(player,pdata.getBaan(),data.Exp);
						pdata.updateTimer(pdata.getLevel());
					}
				}
			}else if (data.baan.equals(pdata.getSecBaan())){


				if (data.Level <= pdata.getSecLevel()){
					if (pdata.getTimer() == 0){

						MineNation.addPunten(player,pdata.getSecBaan(),data.Exp);
						pdata.updateTimer(pdata.getSecLevel());
					}
				}
			}
		}
	}
	/**
	 * Must run before combat events are handled. Every entry here belongs to Baan.Soldaat, so only
	 * that job as main or second passes the job check.
	 */
	public static void setupMobs() {
		Mobs.add(new MobData(EntityType.CHICKEN, 1, 10, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.PIG, 3, 12, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.COW, 5, 15, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.SHEEP, 7, 15, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.SQUID, 10, 20, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.RABBIT, 12,17, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.WOLF, 15, 20, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.ARMOR_STAND,15, 5, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.OCELOT, 20, 15, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.HORSE, 25, 18, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.VILLAGER, 28, 35, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.ZOMBIE, 30, 12, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.SKELETON, 32, 15, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.BAT, 35, 10, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.SPIDER, 38, 15, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.CREEPER, 40, 20, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.SLIME, 45, 25, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.WITCH, 50, 22, Baan.Soldaat));
		Mobs.add(new MobData(EntityType.PLAYER, 60, 10, Baan.Soldaat));
		
		
	}

}
