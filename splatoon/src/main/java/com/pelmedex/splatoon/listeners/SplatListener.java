/*
 * Paints a block in the team's wool and scores it, taking the point from any team whose wool it
 * covers. A block already in this colour is skipped.
 */
package com.pelmedex.splatoon.listeners;

import com.pelmedex.splatoon.game.statistics.MatchStatistics;
import com.pelmedex.splatoon.player.TeamColor;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class SplatListener {
	public static void splat(Block block, TeamColor team, MatchStatistics statistics) {
		if (block == null) return;
		boolean wool = block.getType() == Material.WOOL;
		if (wool && block.getData() == team.getColorData()) return;
		// Wool data that matches no team, such as 0, gives null, so nothing is subtracted.
		TeamColor covered = wool ? TeamColor.getTeam(block.getData()) : null;
		block.setType(Material.WOOL);
		block.setData(team.getColorData());
		statistics.addPaintedBlock(team, covered);
	}
}
