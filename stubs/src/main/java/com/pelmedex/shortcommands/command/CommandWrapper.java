package com.pelmedex.shortcommands.command;

/** Stand-in for the ShortCommands library's CommandWrapper. */
public class CommandWrapper {
}
