/*
 * Bukkit's CommandSender is an interface; here each message is also printed and recorded.
 */
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Bukkit's CommandSender: a player, or with null permissions the console. */
public class CommandSender {
	public final List<String> messages = new CopyOnWriteArrayList<>();
	private final String name;
	private final List<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = permissions == null ? null : Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
}
