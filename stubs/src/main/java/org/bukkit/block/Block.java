package org.bukkit.block;

import org.bukkit.Material;

/** Stand-in for Bukkit's Block. */
public class Block {
	private final String[] lines = { "", "", "", "" };
	private volatile Material type = Material.AIR;
	private volatile byte data;

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		// Sign edits apply at once; Bukkit needs update().
		return type == Material.SIGN_POST ? new Sign(lines) : new BlockState();
	}
}
