/*
 * Keeps the plugin's shared support state in step with joins and quits: a joining player with
 * support.annahmen is added to onlineSupporters, and a leaving player is dropped from
 * onlineSupporters, needHelp and supportChat.
 */
package me.lucky.support.events;

import me.lucky.support.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Event implements Listener {
	
	private Main plugin;
	
	public Event(Main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission("support.annahmen")) {
			plugin.onlineSupporters.add(p.getName());
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		plugin.onlineSupporters.remove(p.getName());
		plugin.needHelp.remove(p.getName());
		// supportChat holds a pair under both names, so the partner's entry is removed too and the
		// partner is told the chat has ended.
		String partner = plugin.supportChat.remove(p.getName());
		if (partner != null) {
			plugin.supportChat.remove(partner);
			Bukkit.getPlayer(partner).sendMessage(Main.prefix + "§7Du bist nun nichtmehr im Support Chat!");
		}
	}

}
