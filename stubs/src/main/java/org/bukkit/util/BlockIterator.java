package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.block.Block;

/** Stand-in for Bukkit's BlockIterator. */
public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	/**
	 * Here maxDistance counts blocks and 0 yields none; Bukkit treats 0 as no limit.
	 */
	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		Set<Block> passed = new LinkedHashSet<>();
		for (double i = 0; passed.size() < maxDistance; i += 0.01) {
			passed.add(world.getBlockAt((int) Math.floor(start.x + direction.x * i),
					(int) Math.floor(start.y + yOffset + direction.y * i), (int) Math.floor(start.z + direction.z * i)));
		}
		blocks = passed.iterator();
	}

	@Override
	public boolean hasNext() {
		return blocks.hasNext();
	}

	@Override
	public Block next() {
		return blocks.next();
	}
}
