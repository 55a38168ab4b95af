/*
 * Bukkit's Sign is an interface, not a class.
 */
package org.bukkit.block;

/** Stand-in for Bukkit's Sign. */
public class Sign extends BlockState {
	private final String[] lines;

	Sign(String[] lines) {
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
