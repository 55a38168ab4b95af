package org.bukkit.util;

/** Stand-in for Bukkit's Vector. */
public class Vector {
	final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
