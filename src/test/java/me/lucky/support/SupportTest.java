/*
 * Drives the plugin through the stub Server with typed lines, then checks the last message a
 * sender received and the plugin's needHelp, supportChat and onlineSupporters collections. Every
 * test starts from a new server where alice, bob, sup and sup2 have joined, only sup holding
 * support.see, and alice has already asked for support.
 */
package me.lucky.support;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupportTest {
	
	Server server;
	Main plugin;
	
	@BeforeEach
	void start() throws Exception {
		server = new Server();
		plugin = Main.instance;
		run("join alice", "join bob", "join sup support.see support.annahmen", "join sup2 support.annahmen", "alice /support");
	}
	
	void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}
	
	/**
	 * Looks only at the last message, of the named player or of the console when name is null, and
	 * prints the whole list when the check fails.
	 */
	void told(String name, String text) {
		List<String> m = name == null ? server.console.messages : Bukkit.getPlayer(name).messages;
		assertTrue(!m.isEmpty() && m.get(m.size() - 1).contains(text), m.toString());
	}
	
	@Test
	void request() {
		told("sup", "/support annehmen alice");
		assertTrue(Bukkit.getPlayer("sup2").messages.isEmpty());
		// A second request from alice is refused, and the bare /support comes from the console,
		// which is told it must be a player.
		run("alice /support", "/support");
		told("alice", "bereits Support angefordert");
		assertEquals("[alice]", plugin.needHelp.toString());
		told(null, "Du musst ein Spieler sein");
	}
	
	@Test
	void accept() {
		run("bob /support", "sup /support annehmen carol");
		told("sup", "nicht Online");
		run("sup /support annehmen alice");
		// Accepting moves alice out of needHelp and stores the pair under both names.
		assertEquals("{alice=sup, sup=alice}", plugin.supportChat.toString());
		assertEquals("[bob]", plugin.needHelp.toString());
		told("alice", "im Support mit sup");
		run("alice /support", "sup2 /support annehmen alice");
		told("sup2", "benötigt kein Support");
		run("sup /support annehmen bob", "bob /support x alice");
		told("sup", "bereits mit einem Spieler");
		told("bob", "keine Rechte");
	}
	
	@Test
	void closeAndRefuse() {
		run("bob /support", "sup /support annehmen alice", "sup /support schließen bob");
		told("sup", "Supportest bereits");
		run("sup /support schließen alice", "sup2 /support ablehnen bob");
		assertTrue(plugin.supportChat.isEmpty() && plugin.needHelp.isEmpty());
		told("alice", "nichtmehr im Support Chat");
		told("bob", "abgelehnt");
		run("sup2 /support ablehnen bob");
		told("sup2", "benötigt kein Support");
	}
	
	@Test
	void wrongUse() {
		// One, three and two arguments, the last with an unknown word, all get the usage hint.
		for (String line : new String[] {"sup /support x", "sup /support x y z", "sup /support x alice"}) {
			run(line);
			told("sup", "Bitte benutze nur /support!");
		}
	}
	
	@Test
	void chat() {
		run("alice hilfe");
		told("bob", "§c[§4!§c] §f<alice> hilfe");
		run("sup /support annehmen alice", "alice danke");
		told("sup", "§8-> §aalice §7an §7Mich §7: §bdanke");
		told("alice", "Ich an §asup");
		// Chat within a session reaches only the partner, so bob's last message is still alice's
		// earlier one.
		told("bob", "hilfe");
	}
	
	@Test
	void joinAndQuit() {
		assertEquals("[sup, sup2]", plugin.onlineSupporters.toString());
		run("bob /support", "sup /support annehmen alice", "quit bob", "quit alice");
		assertTrue(plugin.needHelp.isEmpty() && plugin.supportChat.isEmpty());
		told("sup", "nichtmehr im Support Chat");
		run("quit sup");
		assertEquals("[sup2]", plugin.onlineSupporters.toString());
	}

}
