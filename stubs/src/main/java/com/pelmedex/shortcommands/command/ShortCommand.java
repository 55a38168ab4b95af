/*
 * Registers under each alias in the server's commands map; Bukkit's CommandExecutor.onCommand also
 * gets the command, label and arguments, not just a sender.
 */
package com.pelmedex.shortcommands.command;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the ShortCommands library's ShortCommand. */
public abstract class ShortCommand implements CommandExecutor {
	public ShortCommand(String name, JavaPlugin plugin) {
		for (String alias : getCommandNames()) plugin.getServer().commands.put(alias, this);
	}

	public abstract CommandType getCommandType();

	public abstract String[] getCommandNames();

	public abstract String getPermissions();

	public abstract String[] getHelp();

	public abstract boolean canBeDisabled();

	public abstract String[] exec(CommandWrapper command) throws Exception;

	@Override
	public boolean onCommand(CommandSender sender) {
		if (!sender.hasPermission(getPermissions())) {
			sender.sendMessage("You need " + getPermissions());
			return false;
		}
		try {
			for (String line : exec(new CommandWrapper())) sender.sendMessage(line);
			return true;
		} catch (Exception e) {
			sender.sendMessage("Failed: " + e);
			return false;
		}
	}
}
