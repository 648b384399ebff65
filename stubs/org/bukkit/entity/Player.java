// Stand-in for Bukkit's API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	
	private final Collection<String> permissions;
	
	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}
	
	public String getDisplayName() {
		return getName();
	}
	
	public boolean hasPermission(String permission) {
		// Only listed names; Bukkit also applies defaults.
		return permissions.contains(permission);
	}

}
