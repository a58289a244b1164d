/*
 * Acts as the plugin entry point: on enable it stores itself in a static field, registers the
 * menu-click and slab listeners, and writes missing message defaults to the YAML config. Player
 * commands are matched by name in a chain of independent checks, each gated by its own permission.
 * /heads and /speed open 18-slot menus whose titles and item names the click listener later
 * matches, and /anyslab is handed to the slab toggle. Game mode, speed and missing-permission
 * texts come from the shared config, with &-codes turned into colours.
 */
package net.renrifen.buildserver;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin{
	/**
	 * Set in onEnable before any listener is registered; the slab code reads it when tagging
	 * falling blocks with metadata.
	 */
	protected static Plugin plugin;
	/**
	 * Loaded when the class is initialised, from a path relative to the server's working
	 * directory; a missing file yields an empty configuration that loadConfig then fills with
	 * defaults.
	 */
	protected static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/BuildHelper/config.yml"));
	/**
	 * Built-in text used until loadConfig replaces it with the configured value.
	 */
	protected static String nopermission = ChatColor.RED +"You don´t habe enough permissions!";
	@Override
	public void onEnable() {
		// Assigned first, so the field is ready before events can reach the listeners.
		plugin = this;
		Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);
		Bukkit.getPluginManager().registerEvents(new AnySlab(), this);
		loadConfig();
	}
	
	private void loadConfig() {
		cfg.addDefault("flyspeed_change","&lDu hast deine Fluggeschwindikeit gesetzt auf: %SPEED%!");
		cfg.addDefault("walkspeed_change","&lDu hast deine Laufgeschwindikeit gesetzt auf: %SPEED%!");
		cfg.addDefault("nopermission", "&4You don´t have enough permissions!");
		cfg.addDefault("gamemode_change", "&3Now you play in gamemode %GAMEMODE%!");
		// Copies each default into the loaded values where its key is absent, so the save below
		// writes them to the file while text already in the file is kept.
		cfg.options().copyDefaults(true);
		try {
			// A failed save is only printed; the defaults still apply in memory, so the messages
			// keep working.
			cfg.save(new File("plugins/BuildHelper/config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Only this message is cached; the others are read from cfg at each use.
		Core.nopermission = ChatColor.translateAlternateColorCodes('&', cfg.getString("nopermission"));
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every branch below needs a Player (menus, world time, game mode), so other senders stop
		// here.
		if(!(sender instanceof Player)){
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("heads")){
			if(p.hasPermission("buildhelper.heads")){
				// A null holder plus the title "Heads" is how the click listener recognises this
				// menu.
				Inventory inv = Bukkit.createInventory(null, 18, "Heads");
				
				// addItem puts each online player's head into the first free slot, from slot 0
				// upward.
				for (Player pe : Bukkit.getOnlinePlayers()){
					inv.addItem(getHead(pe));
				}
				// Set after the heads, so slot 13 holds the paper whatever addItem put there; the
				// listener reacts to the word "Manual" in its name.
				inv.setItem(13, newItemStack(Material.PAPER, ChatColor.WHITE +"Manual input", 1));
				p.openInventory(inv);
			}else{
				p.sendMessage(Core.nopermission);
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("speed")){
			if(p.hasPermission("buildhelper.speed")){
				// The stack amount, 1 to 9, carries the level: the click listener maps Fly amount
				// n to n tenths and Walk amount n to n+1 tenths, so Walk 3 gives 0.4.
				Inventory inv = Bukkit.createInventory(null, 18, "Speed");
				inv.setItem(0, newItemStack(Material.FEATHER,"Fly Speed", 1));
				inv.setItem(1, newItemStack(Material.FEATHER,"Fly Speed", 2));
				inv.setItem(2, newItemStack(Material.FEATHER,"Fly Speed", 3));
				inv.setItem(3, newItemStack(Material.FEATHER,"Fly Speed", 4));
				inv.setItem(4, newItemStack(Material.FEATHER,"Fly Speed", 5));
				inv.setItem(5, newItemStack(Material.FEATHER,"Fly Speed", 6));
				inv.setItem(6, newItemStack(Material.FEATHER,"Fly Speed", 7));
				inv.setItem(7, newItemStack(Material.FEATHER,"Fly Speed", 8));
				inv.setItem(8, newItemStack(Material.FEATHER,"Fly Speed", 9));
				inv.setItem(9, newItemStack(Material.FEATHER,"Walk Speed", 1));
				inv.setItem(10, newItemStack(Material.FEATHER,"Walk Speed", 2));
				inv.setItem(11, newItemStack(Material.FEATHER,"Walk Speed", 3));
				inv.setItem(12, newItemStack(Material.FEATHER,"Walk Speed", 4));
				inv.setItem(13, newItemStack(Material.FEATHER,"Walk Speed", 5));
				inv.setItem(14, newItemStack(Material.FEATHER,"Walk Speed", 6));
				inv.setItem(15, newItemStack(Material.FEATHER,"Walk Speed", 7));
				inv.setItem(16, newItemStack(Material.FEATHER,"Walk Speed", 8));
				inv.setItem(17, newItemStack(Material.FEATHER,"Walk Speed", 9));
				p.openInventory(inv);
			}else{
				p.sendMessage(Core.nopermission);
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("fireball")){
			if(p.hasPermission("buildhelper.fireball")){
				p.launchProjectile(Fireball.class);
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("day")){
			if(p.hasPermission("buildhelper.day")){
				p.getWorld().setTime(0);
				p.sendMessage("Time change to Day in world "+p.getWorld().getName());
			}else{
				p.sendMessage(Core.nopermission);
			}
		}
		
		if(cmd.getName().equalsIgnoreCase("night")){
			if(p.hasPermission("buildhelper.night")){
				p.getWorld().setTime(18000);
			}else{
				p.sendMessage(Core.nopermission);
			}
		}
		
		if (cmd.getName().equalsIgnoreCase("gm")) {
			if (p.hasPermission("buildhelper.gamemode")) {
				// Exactly one argument is accepted; a single value other than 0 to 3 changes
				// nothing and sends no reply.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change").replace("%GAMEMODE%", "Survival")));
					}
					if (args[0].equalsIgnoreCase("1")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change").replace("%GAMEMODE%", "Creative")));
					}
					if (args[0].equalsIgnoreCase("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change").replace("%GAMEMODE%", "Adventure")));
					}
					if (args[0].equalsIgnoreCase("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change").replace("%GAMEMODE%", "Spectator")));
					}
				} else {
					p.sendMessage("/gm [0,1,2]");
				}
			} else {
				p.sendMessage(Core.nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("gmc")) {
			if (p.hasPermission("buildhelper.gamemode")) {
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change")
						.replace("%GAMEMODE%", "Creative")));
			} else {
				p.sendMessage(Core.nopermission);
			}
		}
		if (cmd.getName().equalsIgnoreCase("gms")) {
			if (p.hasPermission("buildhelper.gamemode")) {
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Core.cfg.getString("gamemode_change")
						.replace("%GAMEMODE%", "Survival")));
			} else {
				p.sendMessage(Core.nopermission);
			}
		}

		if(cmd.getName().equalsIgnoreCase("anyslab")){
			// The slab handler does its own permission check and toggles the player in or out of
			// slab mode.
			AnySlab.handleCommand(p, cmd, args);
		}
		// Returning true for every command, including permission and usage failures, stops Bukkit
		// from printing the command's own usage text.
		return true;
	}
	
	/**
	 * The amount set last doubles as the level value the speed menu reads back.
	 */
	public static ItemStack newItemStack(Material m , String name , Integer ammount){
		ItemStack is = new ItemStack(m);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		is.setAmount(ammount);
		return is;
	}

	/**
	 * Builds one skull whose owner and display name are both the player's name; the heads menu is
	 * filled with these.
	 */
	public static ItemStack getHead(Player p){
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta im = (SkullMeta) is.getItemMeta();
		im.setOwner(p.getName());
		im.setDisplayName(p.getName());
		is.setItemMeta(im);
		return is;
	}
}
