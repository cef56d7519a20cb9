/*
 * Stops players who are neither operators nor holders of the bypass permission from running
 * commands that list plugins or show the server version, and optionally help commands, by
 * cancelling the command event. Before each lookup of the message or the help flag, config
 * defaults are applied again and saved.
 */
package me.brivatra.cb;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable(){
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("Command Blocker enabled!");
	}
	
	@Override
	public void onDisable(){
		getLogger().info("Command Blocker disabled!");
	}
	
	/**
	 * Only keys that are missing get a default, so values already edited in the file are kept.
	 */
	public void loadConfig(){
		getConfig().addDefault("blocked_message", "&cNice try. Nope!");
		getConfig().addDefault("block_help", true);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	void sendBlockedMessage(Player p){
		loadConfig();
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("blocked_message")));
	}
	
	boolean blockHelp(){
		loadConfig();
		return getConfig().getBoolean("block_help");
	}
	
	
	/**
	 * Runs after listeners of lower priority, so they cannot undo this cancellation.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onCommand(PlayerCommandPreprocessEvent e){
		String[] message = e.getMessage().split(" ");
		// Takes the first word without its slash, lowercased, so "/Ver x" gives "ver"; the prefix
		// checks below also catch "version" and "bukkit:plugins".
		String cm = message[0].substring(1).toLowerCase(java.util.Locale.ROOT);
		Player pl = e.getPlayer();
		if(!pl.isOp() && !pl.hasPermission("commandblocker.bypass")){
			if(cm.equalsIgnoreCase("pl") || cm.equalsIgnoreCase("plugins") || cm.startsWith("minecraft") || cm.startsWith("bukkit") || cm.startsWith("spigot") || cm.startsWith("?") || cm.startsWith("icanhasbukkit") || cm.startsWith("ver")){	
				sendBlockedMessage(pl);
				getLogger().info(e.getPlayer() + " tried to use command: " + e.getMessage());
				e.setCancelled(true);
			}
			else if(blockHelp() && (cm.equalsIgnoreCase("help") || cm.equalsIgnoreCase("ehelp") || cm.equalsIgnoreCase("essentials:help") || cm.equalsIgnoreCase("essentials:ehelp"))){
				sendBlockedMessage(pl);
				getLogger().info(e.getPlayer() + " tried to use command: " + e.getMessage());
				e.setCancelled(true);
			}
			else if(cm.equalsIgnoreCase("cb")){
				// This command is not cancelled and still passes on after the line is sent.
				pl.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6This server is running &cCommandBlocker &6version 1.2 by &cExampleDev"));
			}
		}
	}

}
