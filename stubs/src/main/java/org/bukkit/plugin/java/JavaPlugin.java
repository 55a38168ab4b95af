package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin {
	private Server server;
	private File data_folder;
	private File file;
	private String version;

	public void init(Server server, File data_folder, File file, String version) {
		this.server = server;
		this.data_folder = data_folder;
		this.file = file;
		this.version = version;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return data_folder;
	}

	protected File getFile() {
		return file;
	}

	/**
	 * Not in Bukkit, where this is getDescription().getVersion().
	 */
	public String getVersion() {
		return version;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
