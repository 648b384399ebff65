/*
 * Handles /support by reading and changing the plugin's help queue and pairing map. With no
 * arguments, a player joins the queue and everyone with support.see is told. With two arguments, a
 * holder of support.annahmen can accept, close or reject by target name. Accepting moves the
 * target out of the queue and stores the pair under both names, which Chat then uses to route
 * private messages.
 */
package me.lucky.support.cmds;

import me.lucky.support.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SupportCMD implements CommandExecutor{

private Main plugin;

	public SupportCMD(Main plugin) {
		this.plugin = plugin;
		
		// Constructing this class is enough to wire the command, but the command must be declared
		// in the plugin description for getCommand to find it.
		plugin.getCommand("support").setExecutor(this);
	}


	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The queue and map hold player names, so console and other senders are turned away before
		// any state is touched.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Fehler: Du musst ein Spieler sein!");
			return true;
		} 
		Player p = (Player) sender;
		if (args.length == 0) {
			// The name checks keep a player in the queue at most once, and out of it while paired.
			if (!plugin.needHelp.contains(p.getName()) && !plugin.supportChat.containsKey(p.getName())) {
				plugin.needHelp.add(p.getName());
				p.sendMessage(Main.prefix + "§7Du bist nun in der Support warteschlange!");
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("support.see")) {
						all.sendMessage(Main.prefix + "§7Der Spieler " + p.getDisplayName() + " §7braucht Support. §e/support annehmen " + p.getName() + " §7!");
					}
				}
				return true;
			} else {
				// This message also covers a player who is already in a support chat, not only one
				// already queued.
				p.sendMessage(Main.prefix +  "§7Du hast bereits Support angefordert!");
			}
		} else if (args.length == 2) {
			// Permission is checked before the subcommand, so an unknown subcommand from someone
			// without permission gets the no-rights message.
			if (p.hasPermission("support.annahmen")) {
				if (args[0].equalsIgnoreCase("annehmen")) {
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						if (plugin.needHelp.contains(target.getName())) {
							// The target is known to be unpaired, because a queued name is never
							// in the map. Only the supporter needs checking here.
							if (!plugin.supportChat.containsKey(p.getName())) {
								plugin.needHelp.remove(target.getName());
								// Both directions are stored so that either player's own name
								// finds the partner. For example, accepting Bob gives
								// supporter→Bob and Bob→supporter.
								plugin.supportChat.put(p.getName(), target.getName());
								plugin.supportChat.put(target.getName(), p.getName());
								target.sendMessage(Main.prefix + "§7Du bist nun im Support mit " + p.getName());
								p.sendMessage(Main.prefix + "§7Du bist nun im Support mit " + target.getName());
							} else {
								p.sendMessage(Main.prefix + "§7Du bist bereits mit einem Spieler im Support!");
							}
						} else {
							p.sendMessage(Main.prefix + "§7Der Spieler benötigt kein Support!");
						}
					} else {
						p.sendMessage(Main.prefix + "§7Dieser Spieler ist nicht Online!");
					}
				} else if (args[0].equalsIgnoreCase("schließen")) {
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						// only close the chat if the target is this supporter's own partner
						if (plugin.supportChat.containsKey(p.getName()) && target.getName().equals(plugin.supportChat.get(p.getName()))) {
							// Removing both keys keeps the map symmetric, so neither player is
							// left routed to a closed chat.
							plugin.supportChat.remove(p.getName());
							plugin.supportChat.remove(target.getName());
							target.sendMessage(Main.prefix + "§7Du bist nun nichtmehr im Support Chat!");
							p.sendMessage(Main.prefix + "§7Du bist nun nichtmehr im Support Chat!");
						} else {
							p.sendMessage(Main.prefix + "§7DU Supportest bereits einen Spieler!");
						}
					} else {
						p.sendMessage(Main.prefix + "§7Dieser Spieler ist nicht Online!");
					}
				} else if (args[0].equalsIgnoreCase("ablehnen")) {
					Player target = Bukkit.getPlayer(args[1]);
					if (target != null) {
						if (plugin.needHelp.contains(target.getName())) {
							// Rejecting only drops the queue entry. No pair is created.
							plugin.needHelp.remove(target.getName());
							target.sendMessage(Main.prefix + "§7Deine Support anfrage wurde abgelehnt!");
							p.sendMessage(Main.prefix + "§7Du hast die Support anfrage abgelehnt!");
						} else {
							p.sendMessage(Main.prefix + "§7Dieser Spieler benötigt kein Support!");
						}
					} else {
						p.sendMessage(Main.prefix + "§7Dieser Spieler ist nicht Online!");
					}
				} else {
					p.sendMessage(Main.prefix + "§7Bitte benutze nur /support!");
				}
			} else {
				p.sendMessage(Main.prefix + "§7Dazu hast du keine Rechte!");
			}
		} else {
			p.sendMessage(Main.prefix + "§7Bitte benutze nur /support!");
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text.
		return true;
	}

}
