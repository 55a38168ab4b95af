package org.bukkit;

/** Stand-in for Bukkit's Bukkit. */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server; Bukkit throws instead.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static int broadcast(String message, String permission) {
		return server.broadcast(message, permission);
	}
}
