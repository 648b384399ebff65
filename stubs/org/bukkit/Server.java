// Stand-in for a Bukkit server: loads the plug-in as in plugin.yml and turns typed lines into events.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	final Map<String, Player> players = new TreeMap<String, Player>(String.CASE_INSENSITIVE_ORDER);
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	public final CommandSender console = new CommandSender("console");
	
	public Server() throws ReflectiveOperationException {
		// Replaced by each new Server, whereas Bukkit refuses to set its server twice.
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	/** join NAME [PERMISSION...], quit NAME, [NAME] /COMMAND [ARGS], or NAME TEXT */
	public void handle(String line) {
		String[] w = line.trim().split(" +");
		String rest = line.trim().substring(w[0].length()).trim();
		if (w[0].equals("join")) {
			Player p = new Player(w[1], Arrays.asList(w).subList(2, w.length));
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.get(w[1])));
			players.remove(w[1]);
		} else if (w[0].startsWith("/")) {
			dispatch(console, w, 0);
		} else if (rest.startsWith("/")) {
			dispatch(players.get(w[0]), w, 1);
		} else {
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(players.get(w[0]), rest);
			pluginManager.callEvent(e);
			if (!e.isCancelled()) {
				// Bukkit sends the event's formatted, possibly changed message to the event's
				// recipients; this stub always broadcasts the typed text to every player.
				Bukkit.broadcastMessage("<" + e.getPlayer().getName() + "> " + rest);
			}
		}
	}
	
	private void dispatch(CommandSender sender, String[] w, int i) {
		String label = w[i].substring(1);
		if (commands.containsKey(label)) {
			commands.get(label).execute(sender, label, Arrays.copyOfRange(w, i + 1, w.length));
		} else {
			sender.sendMessage("Unknown command: " + label);
		}
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) {
					server.handle(line);
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}

}
