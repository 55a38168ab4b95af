/*
 * Keeps an in-world sign showing one arena's number, match status and remaining time.
 * updateMatchState redraws the title and status and blanks the two lower lines. updateTime
 * rewrites the title and the lower lines but leaves the status, so the next updateMatchState wipes
 * a displayed time. The last state is remembered so a moved sign can be redrawn.
 */
package com.pelmedex.splatoon.game.statistics;

import com.pelmedex.splatoon.util.LocationWrapper;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class SplatSign {
	private LocationWrapper sign_location = null;
	private final long arena_id;
	private int last_state = 0;

	public SplatSign(Location sign_loc, long arena_id) {
		this.sign_location = new LocationWrapper(sign_loc);
		this.arena_id = arena_id;
	}

	public void updateMatchState(int state) {
		Sign sign = getSign();
		if (sign == null) return;
		sign.setLine(0, "Arena #" + arena_id);
		// States other than 0, 1 or 2 show this uncoloured text, and they are still stored in
		// last_state.
		String status = "UNKNOWN";
		switch (state) {
			case 0:
				status = ChatColor.GREEN + "OPEN";
				break;
			case 1:
				status = ChatColor.YELLOW + "MATCH QUEUED";
				break;
			case 2:
				status = ChatColor.DARK_RED + "IN PROGRESS";
				break;
		}
		sign.setLine(1, status);
		sign.setLine(2, "");
		sign.setLine(3, "");
		sign.update();
		last_state = state;
	}
	
	public void updateTime(int seconds_left) {
		Sign sign = getSign();
		if (sign == null) return;
		sign.setLine(0, "Arena #" + arena_id);
		sign.setLine(2, "Time remaining:");
		sign.setLine(3, String.valueOf(seconds_left));
		sign.update();
	}

	public Sign getSign() {
		Block b = sign_location.getLocation().getBlock();
		// When the block is no longer a sign this returns null, and both update methods then
		// return without writing anything.
		if (b.getState() instanceof Sign) {
			return (Sign) b.getState();
		} else {
			return null;
		}
	}
	
	public Location getSignLocation() {
		return sign_location.getLocation();
	}

	public void setSignLocation(Location loc) {
		this.sign_location = new LocationWrapper(loc);
		updateMatchState(last_state);
	}
}
