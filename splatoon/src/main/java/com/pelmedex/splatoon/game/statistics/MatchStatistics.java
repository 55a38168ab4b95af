/*
 * Both methods lock the object, so painting on a scheduler thread and reading on another work on
 * one tally. A team that was never counted reads as 0.
 */
package com.pelmedex.splatoon.game.statistics;

import com.pelmedex.splatoon.player.TeamColor;

import java.util.EnumMap;

/** Counts, per team, the blocks now in that team's colour. */
public class MatchStatistics {
	private final EnumMap<TeamColor, Integer> painted_blocks = new EnumMap<>(TeamColor.class);

	public synchronized void addPaintedBlock(TeamColor team, TeamColor covered) {
		painted_blocks.merge(team, 1, Integer::sum);
		// Example: RED over BLUE wool gives RED +1 and BLUE -1. A null covered team only adds.
		if (covered != null) painted_blocks.merge(covered, -1, Integer::sum);
	}

	public synchronized int getPaintedBlocks(TeamColor team) {
		return painted_blocks.getOrDefault(team, 0);
	}
}
