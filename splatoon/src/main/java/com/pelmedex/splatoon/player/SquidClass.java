/*
 * Lists the three player classes, each holding a coloured display name, and maps typed text back
 * to a class.
 */
package com.pelmedex.splatoon.player;

import org.bukkit.ChatColor;

public enum SquidClass {
	SHOOTER(ChatColor.LIGHT_PURPLE + "Shooter"),
	ROLLER(ChatColor.GRAY + "Roller"),
	CHARGER(ChatColor.WHITE + "Charger");
	
	private final String name;

	private SquidClass(String name) {
		this.name = name;
	}
	
	public String getClassName() {
		return name;
	}
	
	public static SquidClass getSquidClass(String str) {
		// Colour codes and letter case are ignored, so a name from getClassName maps back to its
		// own class, and unmatched text gives null.
		switch (ChatColor.stripColor(str).toLowerCase()) {
			case "shooter": return SHOOTER;
			case "roller": return ROLLER;
			case "charger": return CHARGER;
			default: return null;
		}
	}
}
