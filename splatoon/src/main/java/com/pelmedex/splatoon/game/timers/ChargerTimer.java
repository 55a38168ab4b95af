/*
 * Follows a fired arrow and, on each run, inks the first solid block below it for the shooter's
 * team, recording the result in the match statistics. The constructor schedules the task
 * repeatedly on the main thread with no delay. Each run first checks the arrow and cancels the
 * task once the arrow is dead or invalid. Outside code can stop it sooner through cancel, and can
 * match a timer to its arrow through getArrowID.
 */
package com.pelmedex.splatoon.game.timers;

import com.pelmedex.splatoon.Splatoon;
import com.pelmedex.splatoon.game.statistics.MatchStatistics;
import com.pelmedex.splatoon.listeners.SplatListener;
import com.pelmedex.splatoon.player.TeamColor;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.event.Listener;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class ChargerTimer implements Runnable, Listener {
	private final Arrow arrow;
	private final MatchStatistics statistics;
	private final TeamColor team;
	private final int task_id;
	
	public ChargerTimer(Arrow arrow, MatchStatistics statistics, TeamColor team) {
		this.arrow = arrow;
		this.statistics = statistics;
		this.team = team;
		this.task_id = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Splatoon.getInstance(), this, 0, 0l);
	}
	
	// Paints the first solid block below the arrow while it is in flight
	@Override
	public void run() {
		if (arrow.isDead() || !arrow.isValid()) {
			this.cancel();
			return;
		}
		Block block = getBlockBeneath(arrow.getLocation());
		SplatListener.splat(block, team, statistics);
	}
	
	/**
	 * Walks straight down from the arrow's position for at most 64 blocks and returns the first
	 * solid block it meets, or null if none is found in that range.
	 */
	private Block getBlockBeneath(Location center) {
        BlockIterator bitr = new BlockIterator(center.getWorld(), center.toVector(), new Vector(0, -1, 0), 0.0, 64);
        while (bitr.hasNext()) {
            Block b = bitr.next();
            if (b != null && b.getType().isSolid()) {
                return b;
            }
        }
        return null;
	}
	
	public UUID getArrowID() {
		return arrow.getUniqueId();
	}
	
	public void cancel() {
		Bukkit.getServer().getScheduler().cancelTask(task_id);
	}
}
