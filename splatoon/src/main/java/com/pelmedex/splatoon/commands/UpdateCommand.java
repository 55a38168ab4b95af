package com.pelmedex.splatoon.commands;

import com.pelmedex.shortcommands.command.CommandType;
import com.pelmedex.shortcommands.command.CommandWrapper;
import com.pelmedex.shortcommands.command.ShortCommand;
import com.pelmedex.splatoon.Splatoon;
import com.pelmedex.splatoon.util.AnnouncementHandler;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Bukkit;

/**
 * Checks for plugin updates, and downloads them if automatic updates are enabled.<br />
 * Can be disabled, but can still be run programmatically via static function
 * {@link #update()}.
 */
public class UpdateCommand extends ShortCommand {
	public UpdateCommand(Splatoon plugin) {
		super("updatesplatoon", plugin);
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#getCommandType() */
	@Override
	public CommandType getCommandType() {
		return CommandType.ANY;
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#getCommandNames() */
	@Override
	public String[] getCommandNames() {
		// The first alias matches the name given to the superclass constructor.
		return new String[] { "updatesplatoon", "updatesplat", "splatoonupdate", "splatupdate" };
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#getPermissions() */
	@Override
	public String getPermissions() {
		return "splatoon.update";
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#getHelp() */
	@Override
	public String[] getHelp() {
		return new String[] { "Checks for plugin updates, and downloads them if automatic updates are enabled" };
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#canBeDisabled() */
	@Override
	public boolean canBeDisabled() {
		return true;
	}


	/* (non-Javadoc)
	 * @see com.pelmedex.shortcommands.command.ShortCommand#exec(com.pelmedex.shortcommands.command.CommandWrapper) */
	@Override
	public String[] exec(CommandWrapper command) throws Exception {
		update();
		// Nothing is sent back directly; all feedback arrives later as announcements to holders of
		// splatoon.update.
		return new String[0];
	}


	/** Check for an update, and download it if automatic updates are enabled in
	 * the config. If they are not, this will only let you know of available updates.
	 * <br />
	 * This is run in its own thread!! */
	public static void update() {
		// The check runs off the main server thread, one tick later, so the network work never
		// stalls the server; the caller returns before any result exists.
		Bukkit.getServer().getScheduler()
				.scheduleAsyncDelayedTask(Splatoon.getInstance(), new Runnable() {
					@Override
					public void run() {
						AnnouncementHandler.announce("update.check", "splatoon.update");
						Updater updater;
						// A missing auto_update node counts as false, so the default is to check
						// only, never to download.
						if (Splatoon.getInstance().getJsonConfig()
								.getNode("auto_update", boolean.class, false)) {
							updater = new Updater(Splatoon.getInstance(), 93379,
									Splatoon.getInstance().getFile(),
									Updater.UpdateType.DEFAULT, false);
						} else {
							updater = new Updater(Splatoon.getInstance(), 93379,
									Splatoon.getInstance().getFile(),
									Updater.UpdateType.NO_DOWNLOAD, false);
						}
						// Results not listed below fall through to default and produce no
						// announcement after the initial check message.
						switch (updater.getResult()) {
							case SUCCESS:
								AnnouncementHandler.announce("update.download.success.1", "splatoon.update");
								AnnouncementHandler.announce("update.download.success.2", "splatoon.update");
								break;
							case NO_UPDATE:
								AnnouncementHandler.announce("update.fail.current", "splatoon.update");
								break;
							case DISABLED:
								AnnouncementHandler.announce("update.disabled", "splatoon.update");
								break;
							case FAIL_DOWNLOAD:
								AnnouncementHandler.announce("update.download.fail.1", "splatoon.update");
								// When the download fails, the latest file link is announced so
								// the update can still be fetched by hand.
								AnnouncementHandler.announce("update.download.fail.2",
										"splatoon.update", updater.getLatestFileLink());
								break;
							case FAIL_NOVERSION:
								AnnouncementHandler
										.announce("update.fail.noversion", "splatoon.update");
								break;
							case FAIL_BADID:
								AnnouncementHandler.announce("update.fail.badid", "splatoon.update");
								break;
							case FAIL_APIKEY:
								AnnouncementHandler.announce("update.fail.apikey", "splatoon.update");
								break;
							// This is reached when a newer file exists but was not downloaded,
							// normally because auto_update is off.
							case UPDATE_AVAILABLE:
								AnnouncementHandler.announce("update.success.download.1",
										"splatoon.update", updater.getLatestType(),
										updater.getLatestName(), updater.getLatestGameVersion());
								AnnouncementHandler.announce("update.success.download.2",
										"splatoon.update", updater.getLatestFileLink());
								break;
							default:
								break;
						}
					}
				}, 1L);
	}
}
