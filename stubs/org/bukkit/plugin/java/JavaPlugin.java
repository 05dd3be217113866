// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private ConfigurationSection config;
	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
	public Server getServer() {
		return server;
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	private File configFile() {
		return new File("plugins/" + description.getName(), "config.yml");
	}
	/**
	 * Reads config.yml once and caches it, without merging in the bundled defaults as Bukkit does.
	 */
	public ConfigurationSection getConfig() {
		if (config == null) {
			Map<String, Object> map = null;
			try (Reader r = new FileReader(configFile())) {
				map = new Yaml().load(r);
			} catch (IOException e) {
				// No config.yml yet.
			}
			config = new ConfigurationSection(map == null ? new LinkedHashMap<String, Object>() : map);
		}
		return config;
	}
	public void saveConfig() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		configFile().getParentFile().mkdirs();
		try (Writer w = new FileWriter(configFile())) {
			new Yaml(options).dump(getConfig().getValues(false), w);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
