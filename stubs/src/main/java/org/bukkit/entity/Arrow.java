/*
 * Bukkit's Arrow is an interface; here remove() only sets a flag.
 */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

/** Stand-in for Bukkit's Arrow. */
public class Arrow {
	private final UUID id = UUID.randomUUID();
	private volatile Location location;
	private volatile boolean dead;

	public Arrow(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public boolean isValid() {
		return !dead;
	}

	public UUID getUniqueId() {
		return id;
	}
}
