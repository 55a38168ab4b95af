/*
 * Defines the four teams, each with a coloured display name and a data byte, and resolves a team
 * from either a name or that byte.
 */
package com.pelmedex.splatoon.player;

import org.bukkit.ChatColor;

public enum TeamColor {
	RED(ChatColor.RED + "Red", (byte)14),
	YELLOW(ChatColor.YELLOW + "Yellow", (byte)4),
	GREEN(ChatColor.GREEN + "Green", (byte)5),
	BLUE(ChatColor.AQUA + "Blue", (byte)3);
	
	private final String team_name;
	private final byte color_data;
	
	private TeamColor(String team_name, byte color_data) {
		this.team_name = team_name;
		this.color_data = color_data;
	}
	
	public String getTeamName() {
		return team_name;
	}
	
	public byte getColorData() {
		return color_data;
	}
	
	public static TeamColor getTeam(String name) {
		if (name == null) return null;
		// A null name returns null before stripping, and colour codes and letter case are ignored.
		switch (ChatColor.stripColor(name).toLowerCase()) {
			case "red": return RED;
			case "yellow": return YELLOW;
			case "green": return GREEN;
			case "blue": return BLUE;
			default: return null;
		}
	}
	
	/**
	 * Matches the bytes given to the constants, so getTeam(GREEN.getColorData()) returns GREEN,
	 * and any other byte returns null.
	 */
	public static TeamColor getTeam(byte color) {
		switch (color) {
			case 3: return BLUE;
			case 4: return YELLOW;
			case 5: return GREEN;
			case 14: return RED;
			default: return null;
		}
	}
}
