// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSection {
	private final Map<String, Object> map;
	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object o = map.get(path);
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}
	public void createSection(String path, Map<?, ?> values) {
		map.put(path, new LinkedHashMap<Object, Object>(values));
	}
	/**
	 * Ignores deep and hands back the live backing map, not a separate one.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return map;
	}
}
