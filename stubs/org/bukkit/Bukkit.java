// Stand-in for Bukkit's API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}
	
	/**
	 * Exact name only; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
	
	public static void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}

}
