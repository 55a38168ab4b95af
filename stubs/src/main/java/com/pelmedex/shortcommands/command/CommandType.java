package com.pelmedex.shortcommands.command;

/** Stand-in for the ShortCommands library's CommandType. */
public enum CommandType {
	ANY
}
