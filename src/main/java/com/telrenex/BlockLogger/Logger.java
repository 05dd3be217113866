/*
 * Records mined blocks as strings of the form name#materialId#chunkX,chunkZ in a static list and
 * summarises them on request. Each add call appends one record, optionally messages online
 * operators, and then writes the whole list to the plugin config through Main.addToConfig. That
 * write needs Main.main, which Main.onEnable sets. The three query methods split every record on
 * '#' and count records per material id. They return "id#count" strings in HashMap key order,
 * which Main.onCommand splits apart again.
 */
package com.telrenex.BlockLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Logger {
	/**
	 * Shared record list; Main.onEnable replaces it with the entries loaded from the config's log
	 * section.
	 */
	public static List<String> log = new ArrayList<String>();
	public static void add(Player p, Material b, Location l) {
		String s = "";
		// For example, Steve mining id 56 in chunk (3,-2) yields "Steve#56#3,-2".
		s = p.getName()+"#"+b.getId()+"#"+l.getChunk().getX()+","+l.getChunk().getZ();
		Logger.log.add(s);
		if (Main.pmOP == true) {
			for (Player pn : Bukkit.getOnlinePlayers()) {
				if (pn.isOp()) {
					pn.sendMessage(p.getName()+" has mined "+b+" at the chunk of ("+l.getChunk().getX()+","+l.getChunk().getZ()+")");
				}
			}
		}
		// The full log is rewritten under keys "0", "1", "2"… on every call, so the saved section
		// mirrors the list and each save grows with the log size.
		HashMap<String, String> map = new HashMap<String, String>();
		int i = 0;
		for (String entry: Logger.log) {
			map.put(i+"", entry);
			i++;
		}
		
		Main.addToConfig("log", map);
	}
	/**
	 * Counts are kept as strings; with two "Steve#56#…" records and one "Steve#14#…" record,
	 * getPlayer("steve") returns "56#2" and "14#1".
	 */
	public static List<String> getPlayer(String n) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String s: Logger.log) {
			String[] sa = s.split("#");
			// Records with fewer than three parts are reported on the console and left out of the
			// counts.
			if (sa.length > 2) {
				if (sa[0].equalsIgnoreCase(n.toLowerCase())) {
					if (map.get(sa[1])!= null) {
						int i = Integer.parseInt(map.get(sa[1]));
						i++;
						map.put(sa[1], i+"");
					} else {
						map.put(sa[1], "1");
					}
				}
			} else {
				System.out.println("Found too short of array in log");
			}
		}
		List<String> l = new ArrayList<String>();
		for (String key: map.keySet()) {
			l.add(key+"#"+map.get(key));
		}
		return l;
	}
	/**
	 * Counts every record per material id, whatever the player or chunk.
	 */
	public static List<String> getOres() {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String s: Logger.log) {
			String[] sa = s.split("#");
			if (sa.length > 2) {
				if (map.get(sa[1]) != null) {
					int i = Integer.parseInt(map.get(sa[1]));
					i++;
					map.put(sa[1], i+"");
				} else {
					map.put(sa[1], "1");
				}
				
			} else {
				System.out.println("Found too short of array in log");
			}
		}
		List<String> l = new ArrayList<String>();
		for (String key: map.keySet()) {
			l.add(key+"#"+map.get(key));
		}
		return l;
	}
	public static List<String> getChunk(Chunk c) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String s: Logger.log) {
			String[] sa = s.split("#");
			if (sa.length > 2) {
				// The chunk key is built the same way as in add, so "3,-2" matches only an exact
				// X,Z pair.
				if (sa[2].equalsIgnoreCase(c.getX()+","+c.getZ())) {
					if (map.get(sa[1]) != null) {
						int i = Integer.parseInt(map.get(sa[1]));
						i++;
						map.put(sa[1], i+"");
					} else {
						map.put(sa[1], "1");
					}
				}
			} else {
				System.out.println("Found too short of array in log");
			}
		}
		List<String> l = new ArrayList<String>();
		for (String key: map.keySet()) {
			l.add(key+"#"+map.get(key));
		}
		return l;
	}
}
