// Stand-in for the Bukkit server. Its main is the console: it loads the plug-in through plugin.yml,
// enables it, reads lines from standard input and disables it when they end.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<Listener>();
	/**
	 * Returns the server itself, standing in for Bukkit's separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	public void callEvent(Object event) throws Exception {
		for (Listener listener: listeners) {
			for (Method m: listener.getClass().getMethods()) {
				// Invokes each public @EventHandler whose first parameter fits the event, with
				// none of the priority order or cancellation that Bukkit applies.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}
	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		List<String> labels = new ArrayList<String>();
		for (Map.Entry<String, Map<String, List<String>>> c: description.getCommands().entrySet()) {
			labels.add(c.getKey());
			labels.addAll(c.getValue().get("aliases"));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.init(server, description);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			Player player = Bukkit.players.get(w[0]);
			try {
				if (w[0].equals("join")) {
					Bukkit.players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op")));
				} else if (w[1].equals("breaks")) {
					player.location = new Location(Integer.parseInt(w[3]), Integer.parseInt(w[4]));
					server.callEvent(new BlockBreakEvent(new Block(Material.getMaterial(Integer.parseInt(w[2])), player.location), player));
				} else if (w[1].startsWith("/") && labels.contains(w[1].substring(1))) {
					// Console lines get an empty CommandSender with no methods, unlike Bukkit's
					// console sender.
					plugin.onCommand(w[0].equals("console") ? new CommandSender() {} : player, new Command(), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				} else {
					System.out.println("Unknown command");
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
		Bukkit.players.clear();
	}
}
