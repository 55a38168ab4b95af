package org.bukkit.block;

/** Stand-in for Bukkit's BlockState. */
public class BlockState {
	public boolean update() {
		return true;
	}
}
