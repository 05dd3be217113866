// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	private final int x, z;
	public Location(int x, int z) {
		this.x = x;
		this.z = z;
	}
	public Chunk getChunk() {
		return new Chunk(x >> 4, z >> 4);
	}
}
