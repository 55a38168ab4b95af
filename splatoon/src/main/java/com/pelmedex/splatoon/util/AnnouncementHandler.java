/*
 * Broadcasts the messages bundle's entry for key, formatted with args, to every sender holding
 * permission. An unknown key throws MissingResourceException.
 */
package com.pelmedex.splatoon.util;

import java.util.ResourceBundle;

import org.bukkit.Bukkit;

public class AnnouncementHandler {
	public static void announce(String key, String permission, Object... args) {
		Bukkit.broadcast(String.format(ResourceBundle.getBundle("messages").getString(key), args), permission);
	}
}
