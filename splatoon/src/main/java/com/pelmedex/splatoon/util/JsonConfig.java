/*
 * Keeps a JSON object file in memory as a map from top-level keys to JSON trees, with values
 * converted by Utils on the way in and out. The constructor first copies the bundled config.json
 * into place if the file is absent, then reads it, so the map starts with the file's contents.
 * setNode changes only the map until saveConfig rewrites the whole file.
 */
package com.pelmedex.splatoon.util;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelmedex.splatoon.Splatoon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Scanner;

/**
 * A class used to simplify storing and retrieving JSON configurations
 */
public class JsonConfig {
	
	private final File file;
	private HashMap<String, JsonElement> nodes = new HashMap<String, JsonElement>();
	
	public JsonConfig(File config_file) {
		file = config_file;
		saveDefaultConfig();
		loadConfig();
	}

	public synchronized void loadConfig() {
		StringBuilder b;
		try {
			// A missing file raises an unchecked IllegalStateException, which the
			// FileNotFoundException handler below does not catch.
			if(!file.exists())
				throw new IllegalStateException ("Configuration file not found");
			b = new StringBuilder();
			Scanner s = new Scanner(file);
			while (s.hasNextLine()) 
				b.append(s.nextLine());
			s.close();
			nodes = Utils.fromJson(b.toString(), new TypeToken<HashMap<String, JsonElement>>(){});
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void saveConfig() {
		try (FileWriter fw = new FileWriter(file)) {
			file.createNewFile();
			fw.write(Utils.toJsonString(nodes));
			fw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void saveDefaultConfig() {
		saveDefaultConfig(false);
	}
	
	public synchronized void saveDefaultConfig(boolean overwrite) {
		// An existing file is kept by default, and passing true replaces it with the bundled copy.
		if (file.exists() && !overwrite) return;
		try (InputStream in = Splatoon.getInstance().getResource("config.json")) {
			file.createNewFile();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized <T> void setNode(String name, T node) {
		nodes.put(name, Utils.toJson(node));
	}

	public <T> T getNode(String name, TypeToken<T> node_type) {
		return Utils.fromJson(nodes.get(name), node_type);
	}
	
	public <T> T getNode(String name, Class<T> node_type) {
		return Utils.fromJson(nodes.get(name), node_type);
	}

	public <T> T getNode(String name, Class<T> node_type, T def) {
		// The default is used only when the key is absent from the map, and any stored value goes
		// through getNode.
		return nodes.containsKey(name) ? getNode(name, node_type) : def;
	}
}
