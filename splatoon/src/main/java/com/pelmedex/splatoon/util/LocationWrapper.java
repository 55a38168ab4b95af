package com.pelmedex.splatoon.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/** A location kept by its world's name, so it can be stored as JSON. */
public class LocationWrapper {
	private final String world;
	private final double x, y, z;

	public LocationWrapper(Location location) {
		world = location.getWorld().getName();
		x = location.getX();
		y = location.getY();
		z = location.getZ();
	}

	public Location getLocation() {
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
}
