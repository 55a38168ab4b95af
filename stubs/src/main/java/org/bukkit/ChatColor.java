package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	AQUA('b'), DARK_RED('4'), GRAY('7'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Only lowercase codes match; Bukkit's pattern ignores case.
	 */
	public static String stripColor(String input) {
		return input.replaceAll("\u00a7[0-9a-fk-or]", "");
	}
}
