package org.bukkit;

/** Stand-in for Bukkit's Material. */
public enum Material {
	AIR, STONE, WOOL, SIGN_POST;

	public boolean isSolid() {
		return this != AIR;
	}
}
