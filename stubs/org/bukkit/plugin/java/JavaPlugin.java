// Stand-in for Bukkit's JavaPlugin, server, plugin manager and config (read, never saved).
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

public class JavaPlugin {
	Properties config = new Properties();
	List<Listener> listeners = new ArrayList<>();

	public void onEnable(){}
	public void onDisable(){}
	public Logger getLogger(){ return Logger.getGlobal(); }
	public JavaPlugin getServer(){ return this; }
	public JavaPlugin getPluginManager(){ return this; }
	public JavaPlugin getConfig(){ return this; }
	public JavaPlugin options(){ return this; }
	public void copyDefaults(boolean copy){}
	public void saveConfig(){}
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }
	public void addDefault(String key, Object value){ config.putIfAbsent(key, "" + value); }
	public String getString(String key){ return config.getProperty(key); }
	public boolean getBoolean(String key){ return Boolean.parseBoolean(getString(key)); }

	public void enable(File file) throws Exception {
		// Reads the file as Java properties (key=value lines), not YAML as Bukkit does.
		if(file.exists()) try(Reader in = new FileReader(file)){ config.load(in); }
		onEnable();
	}

	public boolean dispatch(Player player, String message) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent();
		event.player = player;
		event.message = message;
		// Invokes every annotated public method with the event, ignoring its parameter type and
		// priority, unlike Bukkit, which routes by event type.
		for(Listener listener : listeners)
			for(java.lang.reflect.Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		return !event.cancelled;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = new me.brivatra.cb.Main();
		plugin.enable(new File(args[0]));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();){
			String[] command = in.nextLine().split(" ", 2);
			Player player = new Player(command[0].split(","));
			if(plugin.dispatch(player, command[1])) System.out.println(player + " issued server command: " + command[1]);
		}
		plugin.onDisable();
	}
}
