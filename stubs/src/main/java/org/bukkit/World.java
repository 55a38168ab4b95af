/*
 * Keeps only a name and blocks made on first lookup; Bukkit's World is an interface.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's World: air until set. */
public class World {
	private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), place -> new Block());
	}
}
