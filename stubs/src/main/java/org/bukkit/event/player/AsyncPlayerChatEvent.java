// Stand-in for the Minecraft server's plug-in API: a player's chat line, before the server sends
// it to the recipients.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	private final String message;
	private final Set<Player> recipients;

	/**
	 * Unlike Bukkit, there is no setMessage or setFormat, so a handler can only cancel or change
	 * recipients.
	 */
	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage() {
		return message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
