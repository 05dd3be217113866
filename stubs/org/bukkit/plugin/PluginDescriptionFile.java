// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> map;
	/**
	 * Loads any YAML without checks, whereas Bukkit rejects a file lacking name or main.
	 */
	public PluginDescriptionFile(InputStream in) {
		map = new Yaml().load(in);
	}
	public String getName() {
		return (String) map.get("name");
	}
	public String getVersion() {
		return String.valueOf(map.get("version"));
	}
	public String getMain() {
		return (String) map.get("main");
	}
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, List<String>>> getCommands() {
		return (Map<String, Map<String, List<String>>>) map.get("commands");
	}
}
