/*
 * Redirects chat from players involved in support. A queued player's message is cancelled and
 * rebroadcast to everyone with a marker. A paired player's message is cancelled and shown only to
 * the sender and the partner named in supportChat.
 */
package me.lucky.support.events;

import me.lucky.support.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
	
	private Main plugin;
	
	public Chat(Main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * This event can fire off the main server thread, and it reads needHelp and supportChat, which
	 * Main wraps as synchronized collections.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		if (plugin.needHelp.contains(p.getName())) {
			e.setCancelled(true);
			Bukkit.broadcastMessage("§c[§4!§c] §f<" + p.getName() + "> " + e.getMessage());
		}
		if (plugin.supportChat.containsKey(p.getName())) {
			Player target = Bukkit.getPlayer(plugin.supportChat.get(p.getName()));
			e.setCancelled(true);
			p.sendMessage(Main.chatprefix + "§7Ich an §a" + target.getName() + " §7: §b" + e.getMessage());
			target.sendMessage(Main.chatprefix + " §8-> §a" + p.getName() + " §7an §7Mich §7: §b" + e.getMessage());
		}
	}

}
