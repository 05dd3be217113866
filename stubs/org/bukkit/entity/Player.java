// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
	private final boolean op;
	public Location location = new Location(0, 0);
	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}
	public boolean isOp() {
		return op;
	}
	public Location getLocation() {
		return location;
	}
	/**
	 * Prints to standard output, tagged with the name, rather than messaging a client.
	 */
	public void sendMessage(String text) {
		System.out.println("[to " + getName() + "] " + text);
	}
}
