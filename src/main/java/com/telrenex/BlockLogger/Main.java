/*
 * Serves as the plugin entry point and holds the static settings and instance that Logger reads.
 * onEnable registers a BlockEvent listener and reads the "config" section. Each setting there is
 * stored as "value# description", and only the text before the first '#' is used. The section is
 * then rewritten with defaults for missing keys, and the saved log is loaded into Logger.log.
 * onCommand answers player, ore and chunk queries by formatting the "id#count" lists that Logger
 * returns.
 */
package com.telrenex.BlockLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("Minecraft");
	Plugin plugin = this;
	public static Map<String, Object> data = new HashMap<String, Object>();
	public static List<Material> blocksToLog = new ArrayList<Material>();
	public static boolean pmOP = false;
	public static Main main;
	public static ChatColor color = ChatColor.WHITE;
	/**
	 * Scans the whole array with no early exit; o must be non-null because o.equals is called.
	 */
	public static boolean isInArray(Object[] a, Object o) {
		boolean has = false;
		for (Object ob: a) {
			if (o.equals(ob)) {
				has = true;
			}
		}
		return has;
	}
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(new BlockEvent(), this);
		main = this;
		// Without a "config" section, data stays an empty map, so every setting below takes its
		// default branch.
		if (this.getConfig().getConfigurationSection("config") != null) {
			Main.data = this.getConfig().getConfigurationSection("config").getValues(false);
		}
		Map<String, Object> newConfig = new HashMap<String, Object>();
		if (Main.data.get("blocksToLog") != null) {
			// For example, "14,15,16# The ids…" logs ids 14, 15 and 16; ids of zero or less are
			// skipped, and a non-numeric id makes parseInt throw.
			String value[] = Main.data.get("blocksToLog").toString().split("#");
			String blocks[] = value[0].split(",");
			for (String blockId: blocks) {
				if (Integer.parseInt(blockId) > 0) {
					Main.blocksToLog.add(Material.getMaterial(Integer.parseInt(blockId)));
				}
			}
			// The stored string is copied back unchanged, description included, so the rewrite at
			// createSection keeps the user's value.
			newConfig.put("blocksToLog", Main.data.get("blocksToLog"));
		} else {
			newConfig.put("blocksToLog", "14,15,16,21,56,73,74,129,153# The ids of what blocks to log");
		}
		if (Main.data.get("pmOP") != null) {
			String value[] = Main.data.get("pmOP").toString().split("#");
			// Any value other than f, false or 0 in any case, such as "t" or "yes", turns operator
			// messages on.
			if (value[0].equalsIgnoreCase("f") || value[0].equalsIgnoreCase("false") || value[0].equalsIgnoreCase("0")) {
				Main.pmOP = false;
			} else {
				Main.pmOP = true;
			}
			newConfig.put("pmOP", Main.data.get("pmOP"));
		} else {
			newConfig.put("pmOP", "F# Should an OP player get messaged when a player mines an ore? (t/f)");
		}
		
		if (Main.data.get("color") != null) {
			String value[] = Main.data.get("color").toString().split("#");
			Main.color = ChatColor.getByChar(value[0]);
			newConfig.put("color", Main.data.get("color"));
		} else {
			newConfig.put("color", "f# The char of the chat color");
		}
		// Entries are written by Logger.add under index keys; the loaded values replace Logger.log
		// as a whole.
		if (this.getConfig().getConfigurationSection("log") != null) {
			List<String> s = new ArrayList<String>();
			Collection<Object> entries = this.getConfig().getConfigurationSection("log").getValues(false).values();
			for (Object o: entries) {
				s.add(o.toString());
			}
			Logger.log = s;
		}
		// createSection replaces the previous "config" section with newConfig, and saveConfig then
		// writes the file.
		this.getConfig().createSection("config", newConfig);
		this.saveConfig();
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName()+ " Has Been Enabled." +pdfFile.getVersion());
	}
	/**
	 * Depends on the static main set in onEnable; the given map replaces the whole section under
	 * key.
	 */
	public static void addToConfig(String key, HashMap<String, String> value) {
		main.getConfig().createSection(key, value);
		main.saveConfig();
	}
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName()+ " Has Been Disabled.");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Only a player sender can use these commands.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		if (commandLabel.equalsIgnoreCase("orelogger") || commandLabel.equalsIgnoreCase("log")) {
			if (args.length > 0) {
			if (args[0].equalsIgnoreCase("player")) {
				if (args.length > 1) {
					// The looked-up name goes to Logger.getPlayer, which compares names ignoring
					// case.
					OfflinePlayer p = Bukkit.getOfflinePlayer(args[1]);
					player.sendMessage(Main.color+args[1]+" has mined:");
					for (String s: Logger.getPlayer(p.getName())) {
						String[] sa = s.split("#");
						// Each "id#count" string is split, and the id is turned back into a
						// Material for display.
						player.sendMessage(Main.color+""+ Material.getMaterial(Integer.parseInt(sa[0]))+" "+sa[1]+" times");
					}
				} else {
					player.sendMessage(Main.color+"Usage: player <player's name>");
				}
				
			} else if (args[0].equalsIgnoreCase("ore")) {
				for (String s: Logger.getOres()) {
					String[] sa = s.split("#");
					player.sendMessage(Main.color+""+Material.getMaterial(Integer.parseInt(sa[0]))+" has been mined "+sa[1]+" times");
				}
			} else if (args[0].equalsIgnoreCase("chunk")) {
				player.sendMessage(Main.color+"In this chunk these ore have been mined: ");
				for (String s: Logger.getChunk(player.getLocation().getChunk())) {
					String[] sa = s.split("#");
					player.sendMessage(Main.color+""+Material.getMaterial(Integer.parseInt(sa[0]))+" "+sa[1]+" times");
				}
				
			} else {
				player.sendMessage(Main.color+"Usage: (player/ore/chunk)");
			}
			} else {
				player.sendMessage(Main.color+"Usage: (player/ore/chunk)");
			}
			
		}
		// Player senders always get true, even for unknown labels or usage errors; only non-player
		// senders get false.
		return true;
	}
}
