package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Stand-in for the Bukkit server program, with one world. */
public class Server {
	public final CommandSender console = new CommandSender("CONSOLE", (String[]) null);
	public final List<CommandSender> players = new CopyOnWriteArrayList<>();
	public final Map<String, CommandExecutor> commands = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private final File plugins;

	public Server(File folder) throws Exception {
		plugins = new File(folder, "plugins");
		Bukkit.setServer(this);
		Properties description = new Properties();
		description.load(getClass().getResourceAsStream("/plugin.yml"));
		String name = description.getProperty("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.init(this, new File(plugins, name), new File(plugins, name + ".jar"), description.getProperty("version"));
		plugin.onEnable();
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		// Any name gives the single world; Bukkit returns null for a world that is not loaded.
		return world;
	}

	public File getUpdateFolderFile() {
		return new File(plugins, "update");
	}

	public int broadcast(String message, String permission) {
		List<CommandSender> receivers = new ArrayList<>(players);
		receivers.add(console);
		receivers.removeIf(receiver -> !receiver.hasPermission(permission));
		receivers.forEach(receiver -> receiver.sendMessage(message));
		return receivers.size();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		// Only the first word is used; unlike Bukkit, arguments never reach the executor.
		String label = line.trim().split(" ")[0];
		CommandExecutor executor = commands.get(label.toLowerCase());
		if (executor != null) return executor.onCommand(sender);
		sender.sendMessage("Unknown command: " + label);
		return false;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			if (!line.trim().isEmpty()) server.dispatchCommand(server.console, line);
		}
		server.scheduler.finish();
	}
}
