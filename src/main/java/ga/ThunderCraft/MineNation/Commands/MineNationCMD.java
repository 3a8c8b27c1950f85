/*
 * Handles one operator-only command with three subcommands: reload the settings, toggle a player's
 * perms flag from the console, and show a player a 27-slot chest view of another player's stored
 * data. The static open methods build further chest menus for job, level, chat colour and claims,
 * all from the shared getItem and getSkull builders. The colors map pairs each wool item of the
 * colour menu with its ChatColor. It is empty until setupColors fills it.
 */
package ga.ThunderCraft.MineNation.Commands;

import ga.ThunderCraft.MineNation.extra.Baan;
import ga.ThunderCraft.MineNation.extra.config.Settings;
import ga.ThunderCraft.MineNation.extra.config.playerData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MineNationCMD implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // The operator check runs before any argument is read, so even reload is refused to
        // non-operators, and they get no message.
        if (!sender.isOp()) {
            return false;
        }
        // Returning here keeps args[0] below from throwing on an empty array.
        if (args.length == 0) {
            return false;
        }
        // Reload is checked before the Player cast, so both the console and players can run it.
        if (args[0].equalsIgnoreCase("reload")){
           Settings.reload();
            sender.sendMessage(ChatColor.GREEN + "Reload is gelukt");
            return false;
        }

        // From the console only setPerms is handled. Any other subcommand, including userdata,
        // gets the message that a player must run it.
        if (!(sender instanceof Player)) {
            if(args[0].equalsIgnoreCase("setPerms")){
                // The target name comes from args[1]. Any further arguments are ignored.
                if(args.length<2)return false;
                // toggles the target's perms flag
                playerData pdata = playerData.getPlayerData(Bukkit.getOfflinePlayer(args[1]));
                pdata.setPerms(!pdata.hasPerms());
                // The flag is read back after the toggle, so this prints the new value: false
                // becomes true, and true becomes false.
                System.out.println(pdata.hasPerms());
                return false;
            }
            sender.sendMessage(ChatColor.BOLD + "Dit command kan alleen uitgevoert worden door een speler");
            return false;
        }
        // The cast holds because every non-player sender has already returned above.
        Player player = (Player) sender;
        if(args[0].equalsIgnoreCase("userdata")){
            // Exactly two arguments are accepted. For example "userdata Alex" passes, while
            // "userdata" and "userdata Alex x" print the usage line.
            if(!(args.length >1)||args.length>2){
                player.sendMessage(ChatColor.RED +"/minenation userdata (speler)");
                return false;
            }
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
            // A target without stored data is refused here, before openInv reads that data.
            if(!playerData.hasPlayerData(target)){
                player.sendMessage(ChatColor.DARK_RED + target.getName() + ChatColor.RED + " heeft geen userData");
                return false;
            }
            openInv(player,target);
        }



        // Every path returns false. That includes a player's unknown subcommand, which falls
        // through to here without a message.
        return false;
    }
    /**
     * Fills slots 11 to 15 of the middle row: job, level, the target's head, name and chat colour,
     * and claims. Each item's display name is the first heading, and its lore holds the indented
     * value, a second heading and the second value.
     */
    public void openInv(Player p, OfflinePlayer target){
        playerData pdata = playerData.getPlayerData(target);
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.AQUA + target.getName() + "'s" + ChatColor.DARK_AQUA + " playerData");
        // Each job is prefixed with its own color field, so the lore shows it in that colour.
        inv.setItem(11,getItem(Material.PISTON_BASE,ChatColor.GOLD + "Baan: " ,new String[]{"  "+pdata.getBaan().color + pdata.getBaan().toString() ,ChatColor.GOLD + "Secondary Baan: ","  " + pdata.getSecBaan().color + pdata.getSecBaan().toString()}));
        inv.setItem(12,getItem(Material.EXP_BOTTLE,ChatColor.GOLD + "Level: ", new String[]{"  " + ChatColor.GRAY + pdata.getLevel().toString(),ChatColor.GOLD +"Secondary Level: ","  " + ChatColor.GRAY + pdata.getSecLevel().toString()}));
        inv.setItem(13,getSkull(target));
        // The result of getNaam, and likewise getChat, is written twice: once as a prefix and once
        // through name(). The same holds for getChat.
        inv.setItem(14,getItem(Material.MAP,ChatColor.GOLD + "Naam: " ,new String[]{pdata.getNaam() + "  " + pdata.getNaam().name(),ChatColor.GOLD + "Chat: ","  " + pdata.getChat() + pdata.getChat().name()}));
        // The claim count is green and the maximum is red, each indented by two spaces.
        inv.setItem(15,getItem(Material.GRASS, ChatColor.GOLD + "Claims: ",new String[]{ChatColor.GREEN + "  " + pdata.getClaims(),ChatColor.GOLD + "MaxClaims:",ChatColor.RED + "  " + pdata.getMaxClaims()} ));
        p.openInventory(inv);
    }

    /**
     * Places the primary job in slot 12 and the secondary job in slot 14. Neither item gets any
     * lore, because no varargs are passed.
     */
    public static void openBaan(Player sender,OfflinePlayer target){
        playerData pdata = playerData.getPlayerData(target);
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.AQUA + target.getName() + "'s" + ChatColor.DARK_AQUA + " playerData - Beroep");
        inv.setItem(12,getItem(Material.PISTON_BASE,ChatColor.GOLD + "Baan: " + pdata.getBaan().color + pdata.getBaan().toString()));
        inv.setItem(14,getItem(Material.PISTON_BASE,ChatColor.GOLD + "SecBaan: " + pdata.getSecBaan().color + pdata.getSecBaan().toString()));
        sender.openInventory(inv);
    }

    /**
     * Builds two columns in a nine-wide grid. Slots 3, 12 and 21 form column 3 for the primary
     * level, and slots 5, 14 and 23 form column 5 for the secondary level, with an up-arrow head
     * above each bottle and a down-arrow head below it. The arrows of both columns carry identical
     * names, so only the slot tells them apart.
     */
    public static void openLevel(Player sender,OfflinePlayer target){
        playerData pdata = playerData.getPlayerData(target);
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.AQUA + target.getName() + "'s" + ChatColor.DARK_AQUA + " playerData - Level");
        inv.setItem(3,getSkull("MHF_ArrowUp","" + ChatColor.GREEN + "+1 Level"));
        inv.setItem(12, getItem(Material.EXP_BOTTLE,ChatColor.GOLD + "Level: " + ChatColor.GREEN + pdata.getLevel() ));
        inv.setItem(21,getSkull("MHF_ArrowDown","" + ChatColor.RED + "-1 Level"));
        inv.setItem(5,getSkull("MHF_ArrowUp","" + ChatColor.GREEN + "+1 Level"));
        inv.setItem(14,getItem(Material.EXP_BOTTLE,ChatColor.GOLD + "SecLevel: " + ChatColor.GREEN + pdata.getSecLevel()));
        inv.setItem(23, getSkull("MHF_ArrowDown","" + ChatColor.RED + "-1 Level"));
        sender.openInventory(inv);
    }


    /**
     * Wool data values 0 to 15 are placed in slots 0 to 8 and 10 to 16, which leaves slot 9 empty.
     * The name flag chooses what goes in slot 22: a paper showing the name colour when it is true,
     * or a map showing the chat colour when it is false.
     */
    public static void openChat(Player sender,OfflinePlayer target, boolean name){
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.AQUA + target.getName() + "'s" + ChatColor.DARK_AQUA + " playerData - Chat");
        playerData pdata = playerData.getPlayerData(target);

        inv.setItem(0,getItem(Material.WOOL, (short) 0, ChatColor.WHITE + "Wit" ));
        inv.setItem(1,getItem(Material.WOOL, (short) 1, ChatColor.GOLD + "Oranje"));
        inv.setItem(2,getItem(Material.WOOL, (short) 2, ChatColor.LIGHT_PURPLE +"Roze"));
        inv.setItem(3,getItem(Material.WOOL, (short) 3, ChatColor.AQUA + "Oceaan"));
        inv.setItem(4,getItem(Material.WOOL, (short) 4, ChatColor.YELLOW + "Geel"));
        inv.setItem(5,getItem(Material.WOOL, (short) 5, ChatColor.GREEN + "Groen"));
        inv.setItem(6,getItem(Material.WOOL, (short) 6, ChatColor.RED + "Rood"));
        inv.setItem(7,getItem(Material.WOOL, (short) 7, ChatColor.DARK_GRAY + "Donker Grijs"));
        inv.setItem(8,getItem(Material.WOOL, (short) 8, ChatColor.GRAY + "Grijs"));
        inv.setItem(10,getItem(Material.WOOL, (short) 9, ChatColor.DARK_AQUA + "Donker Oceaan"));
        inv.setItem(11,getItem(Material.WOOL, (short) 10, ChatColor.DARK_PURPLE + "Paars"));
        inv.setItem(12,getItem(Material.WOOL, (short) 11, ChatColor.BLUE + "Blauw"));
        inv.setItem(13,getItem(Material.WOOL, (short) 12, ChatColor.DARK_BLUE + "Donker Blauw"));
        inv.setItem(14,getItem(Material.WOOL, (short) 13, ChatColor.DARK_GREEN + "Donker Groen"));
        inv.setItem(15,getItem(Material.WOOL, (short) 14, ChatColor.DARK_RED + "Donker Rood"));
        inv.setItem(16,getItem(Material.WOOL, (short) 15, ChatColor.BLACK + "Zwart"));
        if(name){
            inv.setItem(22,getItem(Material.PAPER, pdata.getNaam() + "Naam " + pdata.getNaam().name()));
        }else{
            inv.setItem(22,getItem(Material.MAP, pdata.getChat() +" Chat " + pdata.getChat().name()));
        }

        sender.openInventory(inv);
    }

    // wool items of the colour menu, mapped to the colour they stand for
    public static HashMap<ItemStack,ChatColor> colors = new HashMap<>();

    /**
     * The keys use the same material, data value, name and empty lore as the wool placed by
     * openChat, so an item copied from that menu equals its key. Calling this again only
     * overwrites the same keys with the same colours.
     */
    public static void setupColors(){
        colors.put(getItem(Material.WOOL, (short) 0, ChatColor.WHITE + "Wit"), ChatColor.WHITE );
        colors.put(getItem(Material.WOOL, (short) 1, ChatColor.GOLD + "Oranje"),ChatColor.GOLD);
        colors.put(getItem(Material.WOOL, (short) 2, ChatColor.LIGHT_PURPLE + "Roze"),ChatColor.LIGHT_PURPLE);
        colors.put(getItem(Material.WOOL, (short) 3, ChatColor.AQUA + "Oceaan"),ChatColor.AQUA);
        colors.put(getItem(Material.WOOL, (short) 4, ChatColor.YELLOW + "Geel"),ChatColor.YELLOW);
        colors.put(getItem(Material.WOOL, (short) 5, ChatColor.GREEN + "Groen"),ChatColor.GREEN);
        colors.put(getItem(Material.WOOL, (short) 6, ChatColor.RED + "Rood"),ChatColor.RED);
        colors.put(getItem(Material.WOOL, (short) 7, ChatColor.DARK_GRAY + "Donker Grijs"),ChatColor.DARK_GRAY);
        colors.put(getItem(Material.WOOL, (short) 8, ChatColor.GRAY + "Grijs"),ChatColor.GRAY);
        colors.put(getItem(Material.WOOL, (short) 9, ChatColor.DARK_AQUA + "Donker Oceaan"),ChatColor.DARK_AQUA);
        colors.put(getItem(Material.WOOL, (short) 10, ChatColor.DARK_PURPLE + "Paars"),ChatColor.DARK_PURPLE);
        colors.put(getItem(Material.WOOL, (short) 11, ChatColor.BLUE + "Blauw"),ChatColor.BLUE);
        colors.put(getItem(Material.WOOL, (short) 12, ChatColor.DARK_BLUE + "Donker Blauw"),ChatColor.DARK_BLUE);
        colors.put(getItem(Material.WOOL, (short) 13, ChatColor.DARK_GREEN + "Donker Groen"),ChatColor.DARK_GREEN);
        colors.put(getItem(Material.WOOL, (short) 14, ChatColor.DARK_RED + "Donker Rood"),ChatColor.DARK_RED);
        colors.put( getItem(Material.WOOL, (short) 15, ChatColor.BLACK + "Zwart"),ChatColor.BLACK);
    }

    /**
     * Places the maximum claim count in the centre slot 13, with an up-arrow head in slot 4 above
     * it and a down-arrow head in slot 22 below it.
     */
    public static void openClaim(Player sender,OfflinePlayer target){
        playerData pdata = playerData.getPlayerData(target);
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.AQUA + target.getName() + "'s" + ChatColor.DARK_AQUA + " playerData - Claim");
        inv.setItem(4, getSkull("MHF_ArrowUp", ChatColor.GREEN + "+1 Claim"));
        inv.setItem(13,getItem(Material.EXP_BOTTLE, ChatColor.GOLD + "MaxClaims: " + ChatColor.GREEN + pdata.getMaxClaims()));
        inv.setItem(22,getSkull("MHF_ArrowDown", ChatColor.RED + "-1 Claim"));
        sender.openInventory(inv);


    }

    /**
     * Creates a stack of one with the given data value, for example 14 for wool shown as "Donker
     * Rood". The lore is copied from the varargs into a new list, and passing no lore arguments
     * gives an empty lore list.
     */
    private static ItemStack getItem(Material mat,short Data, String name,String... l){
        ItemStack is = new ItemStack(mat,1,Data);
        ItemMeta ism = is.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        lore.addAll(Arrays.asList(l));
        ism.setDisplayName(name);
        ism.setLore(lore);
        is.setItemMeta(ism);
        return is;
    }
    /**
     * Same as the overload above, but new ItemStack(mat) leaves the amount at 1 and the data value
     * at 0.
     */
    private static ItemStack getItem(Material mat,String name,String... l){
        ItemStack is = new ItemStack(mat);
        ItemMeta ism = is.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        lore.addAll(Arrays.asList(l));
        ism.setDisplayName(name);
        ism.setLore(lore);
        is.setItemMeta(ism);
        return is;
    }

    /**
     * Data value 3 makes the item a player head. Setting the owner gives it the skin of the named
     * account, and the item gets no lore.
     */
    private static ItemStack getSkull(String skullname,String name){
        ItemStack is = new ItemStack(Material.SKULL_ITEM,1, (short) 3);

        SkullMeta ism = (SkullMeta) is.getItemMeta();
        ism.setOwner(skullname);
        ism.setDisplayName(name);
        is.setItemMeta(ism);
        return is;
    }


    /**
     * Creates the target's own head, with the name shown in the colour of the primary job. The
     * player data is read only for that colour. Arrays.asList("") gives the lore exactly one empty
     * line.
     */
    private static ItemStack getSkull(OfflinePlayer target){
        playerData pdata = playerData.getPlayerData(target);
        ItemStack is = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
        SkullMeta ism = (SkullMeta) is.getItemMeta();
        Baan baan = pdata.getBaan();
        ArrayList<String> lore = new ArrayList<>();
        lore.addAll(Arrays.asList(""));
        ism.setOwner(target.getName());
        ism.setDisplayName(baan.color+target.getName());
        ism.setLore(lore);
        is.setItemMeta(ism);
        return is;
    }

}
