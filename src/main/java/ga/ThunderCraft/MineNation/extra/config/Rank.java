/*
 * Lists the ranks, each holding the chat color and style codes given to its constructor, in the
 * order given.
 */
package ga.ThunderCraft.MineNation.extra.config;

import org.bukkit.ChatColor;

public enum Rank {
	Fog(ChatColor.DARK_GRAY),
	Cloud(ChatColor.GRAY),
	Rain(ChatColor.DARK_AQUA),
	Storm(ChatColor.AQUA),
	Thunder(ChatColor.GOLD),
	Tornado(ChatColor.RED, ChatColor.BOLD, ChatColor.UNDERLINE),
	Staff(ChatColor.DARK_RED, ChatColor.UNDERLINE),
    Owner(ChatColor.DARK_GREEN, ChatColor.BOLD, ChatColor.UNDERLINE);
    
    private ChatColor[] color;
    
    private Rank(ChatColor... color)
    {
    	this.color = color;
    }
    
    /**
     * Hands out the stored array itself, not a copy.
     */
    public ChatColor[] getColor()
    {
    	return color;
    }
	
}
