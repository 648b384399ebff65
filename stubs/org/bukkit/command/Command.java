// Stand-in for Bukkit's API.
package org.bukkit.command;

/**
 * Empty here, unlike Bukkit's Command, which has name and permission.
 */
public abstract class Command {
}
