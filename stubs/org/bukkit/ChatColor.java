// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;
	public String toString() {
		return "\u00A7" + "0123456789abcdef".charAt(ordinal());
	}
	/**
	 * Format codes such as l or r give null here, while Bukkit maps them.
	 */
	public static ChatColor getByChar(String code) {
		for (ChatColor c: values()) {
			if (c.toString().equals("\u00A7" + code)) {
				return c;
			}
		}
		return null;
	}
}
