// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Bukkit {
	/**
	 * Holds only the players who joined through the stub console.
	 */
	static Map<String, Player> players = new LinkedHashMap<String, Player>();
	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	public static OfflinePlayer getOfflinePlayer(String name) {
		return new OfflinePlayer(name);
	}
}
