// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * This enum has far fewer materials than Bukkit's, so unlisted ids resolve to null.
	 */
	AIR(0), STONE(1), DIRT(3), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LAPIS_ORE(21), DIAMOND_ORE(56),
	REDSTONE_ORE(73), GLOWING_REDSTONE_ORE(74), EMERALD_ORE(129), QUARTZ_ORE(153);
	private final int id;
	Material(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}
	public static Material getMaterial(int id) {
		for (Material m: values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
