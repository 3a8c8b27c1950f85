/*
 * Checks and delivers chat. A player whose job is Baan.Geen cannot talk, and nobody receives their
 * message. Otherwise the message is put into the template from Settings.getChat() and the plugin
 * sends it itself to players in the sender's world. With a leading "!" it goes to everyone in that
 * world, and otherwise only to players within 20 blocks. A per-player cooldown and the lastmessage
 * map block fast and repeated messages, and ops or players with perms skip both. The server's own
 * recipient set is emptied on every path.
 */
package ga.ThunderCraft.MineNation.Events.Chat;

import ga.ThunderCraft.MineNation.Events.EventListener;
import ga.ThunderCraft.MineNation.MineNation;
import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat extends EventListener {

	public static HashMap<Player,Integer> muted = new HashMap<>();
	public PlayerChat(MineNation main) {
		super(main);
	}
	/**
	 * Holds each player's last delivered text. It is a concurrent map because AsyncPlayerChatEvent
	 * can fire off the main server thread.
	 */
	public static ConcurrentHashMap<Player,String> lastmessage = new ConcurrentHashMap<>();
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) throws UnsupportedEncodingException{
		Player player = e.getPlayer();
		playerData pdata = playerData.getPlayerData(player);
		// Clearing the recipients hides the message, but here the event itself is not cancelled.
		if (pdata.getBaan().equals(Baan.Geen)){
			player.sendMessage(ChatColor.RED + "Je moet een baan hebben om te kunnen praten");
			e.getRecipients().clear();
			return;
		}
		int level = pdata.getLevel();
		Baan baan = pdata.getBaan();
		String naam = e.getPlayer().getName();
		String chat = e.getMessage();
		boolean broadcast = false;
		String message  = Settings.getChat();
		try{
			// replaceAll treats the replacement as a regex replacement, so a '$' or '\' in it can
			// throw; the catch below turns that into an error reply. The message is put in as it is.
			message  = message.replaceAll("%Level", level+"");
			message  = message.replaceAll("%Baan", baan.color+baan.toString());
			// getNaam() and getChat() are prefixes, such as the colours onCommand sets for ops,
			// placed before the name and before the chat text.
			message  = message.replaceAll("%Speler", pdata.getNaam()+naam);
			// Colour codes are translated before %Chat is filled in, so '&' codes the player typed
			// stay literal. Only ops get them translated, further down.
			message = ChatColor.translateAlternateColorCodes('&', message);
			message  = message.replace("%Chat", pdata.getChat()+chat);
		}catch (Exception exeption){
			player.sendMessage(ChatColor.RED + "Je kan dit niet zeggen door "+ChatColor.DARK_RED + "ERROR");
			e.setCancelled(true);
			e.getRecipients().clear();
			return;
		}
		if (chat.startsWith("!")){
			broadcast = true;
		}
		if (broadcast) {
			// This removes the first "!" in the whole formatted line. With template "%Speler:
			// %Chat" and chat "!hoi", the line becomes "[!] name: hoi".
			message = ChatColor.RED+"[!] "+  message.replaceFirst("!", "");
		}
		if (player.isOp()){
			message = ChatColor.translateAlternateColorCodes('&', message);
		}
		int blockDistance = 20;

		Location playerLocation = e.getPlayer().getLocation();
		if (pdata.getCooldown() == 0)
    {
      // The comparison ignores case, so "Hoi" right after "hoi" is refused.
      if (!chat.toLowerCase().equals(lastmessage.get(player).toLowerCase()))
      {
      
        // The sender also receives the line, since their distance to themselves is 0.
        for (Player pl : player.getWorld().getPlayers())
        {
          if (broadcast)
          {
            pl.sendMessage(message);
            continue;
          }
          if (pl.getLocation().distance(playerLocation) <= blockDistance)
          {
            pl.sendMessage(message);
          }
        }
        // The cooldown and the remembered text are set only when the message was actually sent.
        pdata.setCooldown(7);
        lastmessage.put(player, chat);
      }
      else
      {
        player.sendMessage(
          ChatColor.RED + "Je mag niet hetzelfde bericht herhalen");
      }
    }
    else
    {
      player.sendMessage(
        ChatColor.RED + "Je moet " + ChatColor.DARK_RED + 
        pdata.getCooldown() + ChatColor.RED + 
        " seconden wachten voordat je weer kan praten");
    }
		
		// This reset runs after delivery, so ops and players with perms never hit the cooldown or
		// the repeat check.
		if (pdata.hasPerms() || player.isOp()){
			pdata.setCooldown(0);
			lastmessage.put(player, "");
		}
		// The plugin already delivered the line itself, so the normal broadcast is stopped.
		e.setCancelled(true);
		e.getRecipients().clear();
		System.out.println(ChatColor.stripColor(message));
	}

}
