/*
 * Plugin entry point: onEnable stores this object as the shared instance, creates the data folder,
 * loads config.json from it into a JsonConfig and registers the update command.
 */
package com.pelmedex.splatoon;

import com.pelmedex.splatoon.commands.UpdateCommand;
import com.pelmedex.splatoon.util.JsonConfig;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class Splatoon extends JavaPlugin {
	private static Splatoon instance;
	private JsonConfig config;

	public static Splatoon getInstance() {
		return instance;
	}

	public JsonConfig getJsonConfig() {
		return config;
	}

	@Override
	public File getFile() {
		return super.getFile();
	}

	@Override
	public void onEnable() {
		instance = this;
		getDataFolder().mkdirs();
		config = new JsonConfig(new File(getDataFolder(), "config.json"));
		new UpdateCommand(this);
	}
}
