// Bukkit stand-in, not the real API.
package org.bukkit.command;

public abstract class Command {
}
