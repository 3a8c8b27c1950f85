/*
 * Handles clicks in the plugin's custom menus, telling each menu apart by its colour-stripped
 * inventory title and cancelling the click so items stay in place. Each title branch reads and
 * writes state held in playerData, teamData, SmithData or Booster. Many branches then reopen a
 * menu from MineNationCMD, Team, Beroepen or Smith so the player sees the new values. Job menus
 * set the primary or secondary job behind a 15-day cooldown, and the smith menu checks level,
 * materials and timer before crafting. Target player names are parsed from title words, so those
 * titles must keep their word positions.
 */
package ga.ThunderCraft.MineNation.Events.Inventory;

import ga.ThunderCraft.MineNation.Commands.Booster;
import ga.ThunderCraft.MineNation.Commands.MineNationCMD;
import ga.ThunderCraft.MineNation.Commands.Team;
import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.Inventorys.Beroepen;
import ga.ThunderCraft.MineNation.Inventorys.Smith;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.SmithData;
import ga.ThunderCraft.MineNation.extra.config.playerData;
import ga.ThunderCraft.MineNation.extra.config.teamData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClick extends EventListener{

	/**
	 * Only passes the plugin instance to EventListener; all the work happens in the click handler
	 * below.
	 */
	public InventoryClick(MineNation main) {
		super(main);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		Inventory inv = event.getClickedInventory();
		ItemStack item = event.getCurrentItem();
		Player player = (Player) event.getWhoClicked();
		playerData pdata = playerData.getPlayerData(player);
		// A click outside any inventory has no clicked inventory, so the handler returns before
		// reading its name.
		if(inv == null) return;
		String invName = ChatColor.stripColor(inv.getName());
		// Clicks on empty slots are ignored, so every branch below can read the clicked item's
		// meta.
		if(item.getType().equals(Material.AIR)) return;
		
		if(invName.startsWith("Kies een beroep")){
			event.setCancelled(true);
			// A title containing "voor" is opened for another player, as in "Kies een beroep voor
			// Name", where split index 4 is the name. This path sets the job with level 1 and 50
			// points and skips both the cooldown and the duplicate check.
			if(invName.contains("voor")){
				OfflinePlayer target = Bukkit.getOfflinePlayer(invName.split(" ")[4]);
				pdata = playerData.getPlayerData(target);
				player.closeInventory();
				// The colour-stripped display name must exactly match a Baan constant, otherwise
				// valueOf throws IllegalArgumentException.
				pdata.setBaan(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
				if(target.isOnline()){
					Player t = Bukkit.getPlayer(target.getName());
					t.sendTitle(ChatColor.DARK_AQUA+"Je hebt nu de baan", item.getItemMeta().getDisplayName());
					pdata.updateTag();
				}
				pdata.setLevel(1);
				pdata.setPunten(50);
				pdata.save();
				return;
			}
			// getChange holds "Clear" when a change is allowed; any other value is the cooldown
			// text, which is shown to the player at the end of this branch.
			if(pdata.getChange().equalsIgnoreCase("Clear")){
				
				// Refuses a primary job equal to the current secondary job.
				if(pdata.getSecBaan().equals(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())))){
					player.sendTitle(ChatColor.RED+"Je bent al", pdata.getSecBaan().color.toString()+pdata.getSecBaan()+"");
					player.closeInventory();
					return;
				}
				// The next allowed change is now plus 15 days, stored as text in dd/MM/yyyy HH:mm
				// form.
				DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				Date date = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				cal.add(Calendar.DAY_OF_YEAR, 15);
				String time = format.format(cal.getTime());
				pdata.setChange(time);
				player.closeInventory();
				// The whole inventory is cleared before the new job's starter items are handed
				// out.
				player.getInventory().clear();
				pdata.setBaan(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
				player.sendTitle(ChatColor.DARK_AQUA+"Je hebt nu de baan", item.getItemMeta().getDisplayName());
				pdata.updateTag();
				pdata.setLevel(1);
				pdata.setPunten(50);
				for(Material mat : Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())).items){
					player.getInventory().addItem(new ItemStack(mat));
				}
				// The console runs the crate command with %player replaced by the clicking
				// player's name.
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "crate key %player Level-1".replaceAll("%player", player.getName()));
				pdata.save();	
				return;
			}
			player.closeInventory();
			player.sendMessage(ChatColor.RED+pdata.getChange());
		}else if(invName.contains("Kies een secondery beroep")){
			event.setCancelled(true);
			if(invName.contains("voor")){
				// "secondery" adds a word to the title, so the target name is at split index 5
				// here.
				OfflinePlayer target = Bukkit.getOfflinePlayer(invName.split(" ")[5]);
				pdata = playerData.getPlayerData(target);
				player.closeInventory();
				pdata.setSecBaan(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
				if(target.isOnline()){
					Player t = Bukkit.getPlayer(target.getName());
					t.sendTitle(ChatColor.DARK_AQUA+"Je hebt nu de secondary baan", item.getItemMeta().getDisplayName());
				}
				pdata.setSecLevel(1);
				pdata.setSecPunten(50);
				pdata.save();
				return;
			}
			// Same flow as the primary job, but the duplicate check compares against the primary
			// job.
			if(pdata.getSecChange().equalsIgnoreCase("Clear")){
				
				if(pdata.getBaan().equals(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())))){
					player.sendTitle(ChatColor.RED+"Je bent al", pdata.getBaan().color.toString()+pdata.getBaan()+"");
					player.closeInventory();
					return;
				}
				DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
				Date date = new Date();
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				cal.add(Calendar.DAY_OF_YEAR, 15);
				String time = format.format(cal.getTime());
				pdata.setSecChange(time);
				player.closeInventory();
				pdata.setSecBaan(Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())));
				player.sendTitle(ChatColor.DARK_AQUA+"Je hebt nu de secondary baan", item.getItemMeta().getDisplayName());
				pdata.setSecLevel(1);
				// A self-chosen secondary job starts at 100 points, and this path gives no crate
				// key and does not clear the inventory.
				pdata.setSecPunten(100);
				for(Material mat : Baan.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName())).items){
					player.getInventory().addItem(new ItemStack(mat));
				}
				pdata.save();
				return;
			}
			player.closeInventory();
			player.sendMessage(ChatColor.RED+pdata.getSecChange());
		}else if(invName.equalsIgnoreCase("Maak een keuze:")){
				// openInv maps each player to the smith page they are viewing. The START page
				// picks a page at the end of this branch, and every other page lists recipes.
				if(!SmithData.openInv.get(player).equals(SmithData.Inv.START)){
					event.setCancelled(true);
					// Pairs a required material with its count, built from one recipe lore line.
					class needs{
						public Material mat;
						public int amount;
						
						public needs(Material mat, int amount){
							this.mat = mat;
							this.amount = amount;
						}
					}
					ArrayList<needs> needList = new ArrayList<>();
					SmithData sdata = null;
					// Picks the recipe at the clicked slot; if several match, the last one wins,
					// and if none does the click is ignored.
					for(SmithData Data : SmithData.list.get(SmithData.openInv.get(player))){
						if(Data.slot == event.getSlot()){
							sdata = Data;
						}
					}
					if(sdata == null) return;
					// Each lore line reads "<amount> <material>", e.g. "3 iron_ingot" gives 3 of
					// IRON_INGOT. A non-numeric first word throws NumberFormatException.
					for(String str : sdata.Lore){
						int need = Integer.valueOf(str.split(" ")[0]);
						Material mat = Material.valueOf(str.split(" ")[1].toUpperCase());
						needList.add(new needs(mat, need));
						
					}
					// contains(mat, amount) checks for at least that many across the inventory.
					// Crafting needs every requirement met, so count must equal the list size.
					int count = 0;
					for(needs n : needList){
						if(player.getInventory().contains(n.mat,n.amount)) count++;
					}
					// A primary smith is checked against the primary level. Every inner path
					// returns, so other players fall through to the secondary-level check.
					if(pdata.getBaan().equals(Baan.Smid)){
						if(sdata.Level <= pdata.getLevel()){
							if(count == needList.size()){
								if(pdata.getTimer() == 0){
									for(needs n : needList){
										// Materials are removed only after all checks pass, so
										// each removal finds enough items.
										removeItems(player, n.mat, n.amount);
									}
									player.getInventory().addItem(new ItemStack(sdata.material));
									MineNation.addPunten(player, Baan.Smid, sdata.Exp);
									// A nonzero timer blocks the next craft, and it is reset from
									// the player's level.
									pdata.updateTimer(pdata.getLevel());
									player.closeInventory();
									return;
								}else{
									player.sendMessage(ChatColor.RED+"Je kunt deze actie weer uitvoeren over "+ChatColor.DARK_RED+pdata.getTimer()+ChatColor.RED+" seconden");
									return;
								}	
							}else{
								player.sendMessage(ChatColor.RED+"Je hebt nodig: ");
								for(String mat : sdata.Lore){
									// A two-word lore line shows the amount and the material
									// without "_ingot". Longer lines append the third word
									// directly, with no space.
									if(mat.split(" ").length == 2) player.sendMessage(ChatColor.RED+" - "+ChatColor.DARK_RED+mat.split(" ")[0]+" "+mat.split(" ")[1].replaceAll("_ingot", ""));
									else
										player.sendMessage(ChatColor.RED+" - "+ChatColor.DARK_RED+mat.split(" ")[0]+" "+mat.split(" ")[1].replaceAll("_ingot", "")+mat.split(" ")[2]);
								}
								return;
							}
						}else{
							player.sendMessage(ChatColor.RED+"Je kan dit pas met level "+ChatColor.DARK_RED+sdata.Level+ChatColor.RED+" doen");
							return;
						}
					}
					// Players whose primary job is not Smid are checked against their secondary
					// level instead.
					if(sdata.Level <= pdata.getSecLevel()){
						if(count == needList.size()){
							if(pdata.getTimer() == 0){
								for(needs n : needList){
									removeItems(player, n.mat, n.amount);
								}
								player.getInventory().addItem(new ItemStack(sdata.material));
								MineNation.addPunten(player, Baan.Smid, sdata.Exp);
								if(pdata.getBaan().equals(Baan.Smid)) pdata.updateTimer(pdata.getLevel());
								else
									pdata.updateTimer(pdata.getSecLevel());
								player.closeInventory();
								return;
							}else{
								player.sendMessage(ChatColor.RED+"Je kunt deze actie weer uitvoeren over "+ChatColor.DARK_RED+pdata.getTimer()+ChatColor.RED+" seconden");
								return;
							}	
						}else{
							player.sendMessage(ChatColor.RED+"Je hebt nodig: ");
							for(String mat : sdata.Lore){
								if(mat.split(" ").length == 2) player.sendMessage(ChatColor.RED+" - "+ChatColor.DARK_RED+mat.split(" ")[0]+" "+mat.split(" ")[1].replaceAll("_ingot", ""));
								else
									player.sendMessage(ChatColor.RED+" - "+ChatColor.DARK_RED+mat.split(" ")[0]+" "+mat.split(" ")[1].replaceAll("_ingot", "")+mat.split(" ")[2]);
							}
							return;
						}
					}else{
						player.sendMessage(ChatColor.RED+"Je kan dit pas met level "+ChatColor.DARK_RED+sdata.Level+ChatColor.RED+" doen");
						return;
					}
				}
				// On the START page, the clicked item's upper-cased, stripped name selects the
				// SmithData.Inv page to open.
				Smith.open(player, SmithData.Inv.valueOf(ChatColor.stripColor(item.getItemMeta().getDisplayName().toUpperCase())));
				event.setCancelled(true);
				
		}else if(invName.equalsIgnoreCase("Selecteer een booster")){
			event.setCancelled(true);
			String str;
			// The first word of the name, e.g. "6x", becomes "6". Integer-dividing it by
			// NormalBooster gives the multiplier; with NormalBooster 3 that is 2.
			str = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName().split(" ")[0].replaceAll("x", ""));
			int booster = Integer.parseInt(str)/MineNation.NormalBooster;
			int timer = 3600; //1 uur
			// Only one server-wide booster may run at a time.
			if(Booster.isActive()){
				player.sendMessage(ChatColor.RED+"Er is al een booster in werking");
				return;
			}
			// Booster counts are indexed by multiplier minus 2, so multiplier 2 uses index 0.
			if(pdata.getBooster()[booster-2] > 0){
				Booster.setBooster(booster);
				Booster.setTimer(timer);
				Booster.setPlayer(player);
				// Stores the decremented count for this multiplier.
				pdata.setBooster(pdata.getBooster()[booster-2]-1, booster);
				Bukkit.broadcastMessage(ChatColor.AQUA+Booster.getPlayer().getName() + ChatColor.DARK_AQUA+" heeft een booster van "+ChatColor.AQUA+str+"x"+ChatColor.DARK_AQUA+" geactiveerd");
			}else{
				// Rebuilds the label as multiplier times NormalBooster, which can differ from the
				// item text when the division truncated.
				player.sendMessage(ChatColor.RED+"Je hebt geen "+booster*MineNation.NormalBooster+"x booster");
			}
		}else if(invName.startsWith("Team manager")){
			event.setCancelled(true);
			teamData team = teamData.getTeamData(pdata.getTeam());
			
			// Info and Leden pages are read-only.
			if(invName.contains("Info") || invName.contains("Leden")) return;
			if(invName.contains("Control")){
				switch(event.getSlot()){
					// Slot 11 trades one team point for one more allowed member and does nothing
					// at zero points.
					case 11:
						if(team.getPoints() > 0){
							team.setPoints(team.getPoints()-1);
							team.setMaxPlayers(team.getMaxPlayers()+1);
							player.sendMessage(ChatColor.GREEN+"Je kan nu een speler extra inviten");
						}else{
							player.sendMessage(ChatColor.RED+"Je moet minimaal 1 punt hebben om een extra speler aan je team toe te kunnen voegen");
						}
					break;
				}
				
				return;
			}
			// Main team page: slot 15 opens info, slot 11 opens members, and slot 13 opens the
			// control page for the leader only.
			switch(event.getSlot()){
				case 15:
					player.openInventory(Team.getInfo(team));
				break;
				case 11:
					player.openInventory(Team.getMembers(team));
				break;
				case 13:
					if(team.getLeader().equals(player)) player.openInventory(Team.getControl(team));
					else
						player.sendMessage(ChatColor.RED+"Je mag hier niet in");
				break;
			}
		}else if(invName.contains("playerData")){
			event.setCancelled(true);
			// The target is the first title word with "'s" removed, e.g. "Name's playerData" gives
			// Name.
			OfflinePlayer target = Bukkit.getOfflinePlayer(ChatColor.stripColor(inv.getName().split(" ")[0].replaceAll("'s", "")));
			playerData tdata = playerData.getPlayerData(target);
			if(invName.contains("Beroep")){
				switch(event.getSlot()){
				case 12://Beroep
					Beroepen.open(player, target);
					break;
				case 14:
					Beroepen.openSec(player, target);
					break;
				}
				return;
			}else if(invName.contains("Level")){
				switch(event.getSlot()){
					case 3:
						// Primary level is capped at the punten list size, and points are reset to
						// that level's entry. Each change then reopens the level menu to show the
						// new values.
						if(tdata.getLevel() < MineNation.punten.size()) tdata.setLevel(tdata.getLevel()+1);
						tdata.setPunten(MineNation.punten.get(tdata.getLevel()));
						break;
					case 5:
						// Secondary level is capped at half the list, e.g. a size of 10 allows up
						// to 5.
						if(tdata.getSecLevel() < MineNation.punten.size()/2) tdata.setSecLevel(tdata.getSecLevel()+1);
						tdata.setSecPunten(MineNation.punten.get(tdata.getSecLevel()));
						break;
					case 21:
						if(tdata.getLevel() > 1) tdata.setLevel(tdata.getLevel()-1);
						tdata.setPunten(MineNation.punten.get(tdata.getLevel()));
						break;
					case 23:
						if(tdata.getSecLevel() > 1) tdata.setSecLevel(tdata.getSecLevel()-1);
						tdata.setSecPunten(MineNation.punten.get(tdata.getSecLevel()));
						break;
				}
				MineNationCMD.openLevel(player, target);
				return;
			}else if(invName.contains("Chat")){
				// Slot 22 is the mode toggle: whether its name contains "Naam" decides which flag
				// openChat gets.
				if(event.getSlot() == 22){
					if(ChatColor.stripColor(item.getItemMeta().getDisplayName()).contains("Naam")){
		   				 MineNationCMD.openChat(player, target, false);  
		   			 }else{
		   				MineNationCMD.openChat(player, target, true);
		   			 }
					return;
				}
				// Any other slot looks up the clicked item in MineNationCMD.colors. The toggle
				// item in slot 22 decides whether the colour goes to the name or to chat.
				ChatColor color = MineNationCMD.colors.get(item);

					if(ChatColor.stripColor(inv.getItem(22).getItemMeta().getDisplayName()).contains("Naam")){
		   				 tdata.setNaam(color);
		   			 }else{
		   				tdata.setChat(color);
		   			 }
					return;
			}else if(invName.contains("Claim")){
				// Slot 4 raises and slot 22 lowers the target's claim limit by one, then the claim
				// menu reopens.
				switch(event.getSlot()){
					case 4:
						tdata.setMaxClaims(tdata.getMaxClaims()+1);
					break;
					case 22:
						tdata.setMaxClaims(tdata.getMaxClaims()-1);
					break;
				}
				MineNationCMD.openClaim(player, target);
				return;
			}
			
			//Hoofd Inv
			switch(event.getSlot()){
				case 11:
					MineNationCMD.openBaan(player, target);
					break;
					case 12:
						MineNationCMD.openLevel(player, target);
					break;
					case 14:
						MineNationCMD.openChat(player, target, true);
					break;
					case 15:
						MineNationCMD.openClaim(player, target);
					break;
			}
		}else if(invName.contains("Unlocks voor")){
			// The unlocks view is display-only, so clicks are just cancelled.
			event.setCancelled(true);
		}
	}

	/**
	 * Removes one item per pass from the first stack of mat, clearing the slot when its last item
	 * goes. It needs at least amount items present, which the caller checks first.
	 */
	private void removeItems(Player player, Material mat, int amount) {		
		for(int done = 0; done < amount; done++){
			
			int slot = player.getInventory().first(mat);
			int inSlot = player.getInventory().getItem(slot).getAmount();
			if (inSlot == 1){
			player.getInventory().clear(slot);
			} else {
			player.getInventory().getItem(slot).setAmount((inSlot - 1));
			}
			player.updateInventory();
		}
		player.updateInventory();
	}

}
