// Stand-in for Bukkit's Player: a name, then "op" and/or permissions.
package org.bukkit.entity;

import java.util.*;

public class Player {
	List<String> words;
	public Player(String... nameThenGrants){ words = Arrays.asList(nameThenGrants); }
	public boolean isOp(){ return hasPermission("op"); }
	public boolean hasPermission(String permission){ return words.lastIndexOf(permission) > 0; }
	public void sendMessage(String message){ System.out.println(this + " < " + message); }
	public String toString(){ return words.get(0); }
}
