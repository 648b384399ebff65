/*
 * Bukkit plugin entry point that holds the state shared by the support feature: a queue of player
 * names waiting for help and a two-way map pairing each supporter with the player they help.
 * onEnable stores the instance and constructs SupportCMD, Event and Chat, handing each this plugin
 * so they can reach those collections.
 */
package me.lucky.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.lucky.support.cmds.SupportCMD;
import me.lucky.support.events.Chat;
import me.lucky.support.events.Event;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static Main instance;
	
	public List<String> needHelp = Collections.synchronizedList(new LinkedList<String>());
	public List<String> onlineSupporters = new ArrayList<String>();
	public Map<String, String> supportChat = Collections.synchronizedMap(new HashMap<String, String>());
	
	public static String prefix = "§eSupport §f| §r";
	public static String chatprefix = "§eSupportChat §f| §r";
	
	public void onEnable() {
		instance = this;
		
		new SupportCMD(this);
		new Event(this);
		new Chat(this);
	}

}
