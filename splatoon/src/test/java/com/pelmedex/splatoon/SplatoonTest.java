/*
 * Drives the plugin end to end on a test server rooted in a temporary folder. It covers the update
 * command against a file-based release list, config persistence, arena signs, charger painting and
 * enum lookups. Before each test, start() builds a fresh Server, which enables the plugin and so
 * replaces Splatoon.getInstance(). Work done on scheduler threads is awaited with waitFor.
 */
package com.pelmedex.splatoon;

import static org.junit.Assert.*;

import com.google.gson.reflect.TypeToken;
import com.pelmedex.splatoon.game.statistics.*;
import com.pelmedex.splatoon.game.timers.*;
import com.pelmedex.splatoon.listeners.*;
import com.pelmedex.splatoon.player.*;
import com.pelmedex.splatoon.util.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.junit.*;
import org.junit.rules.*;

public class SplatoonTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Only admin holds splatoon.update. player holds nothing, so the update test can check that
	 * announcements skip it.
	 */
	private final CommandSender admin = new CommandSender("Alex", "splatoon.update"), player = new CommandSender("Steve");
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		server.players.addAll(Arrays.asList(admin, player));
		// The updater reads this prefix plus the plugin's project id, so the list file that
		// update() writes must be named list followed by that id.
		System.setProperty("updater.host", folder.getRoot().toURI() + "list");
	}

	/**
	 * Polls up to 99 times, 50 ms apart (about 5 s), then asserts once more so that a condition
	 * still false fails the test.
	 */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 99 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private File file(String name, String text) throws Exception {
		return Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes()).toFile();
	}

	private String update(String name, String link, int messages) throws Exception {
		file("list93379", "[{},{name:'" + name + "',downloadUrl:'" + link + "',releaseType:beta,gameVersion:1.8}]");
		admin.messages.clear();
		server.dispatchCommand(server.console, "updatesplat");
		waitFor(() -> admin.messages.size() == messages);
		return String.join("|", admin.messages.subList(1, messages));
	}

	@Test
	public void startKeepsAndLoadsConfig() throws Exception {
		// Files.write makes no parent folders. plugins/Splatoon exists because start() enabled the
		// plugin, which creates its data folder.
		file("plugins/Splatoon/config.json", "{auto_update:true}");
		new Server(folder.getRoot());
		assertTrue(Splatoon.getInstance().getJsonConfig().getNode("auto_update", boolean.class));
	}

	@Test
	public void updateCommandAnnouncesResultsToHoldersOnly() throws Exception {
		// With auto_update unset, v1.1 is only announced, not downloaded. The up-to-date case
		// below shows that the installed version is 1.0.
		assertEquals("Splatoon beta Splatoon v1.1 is out, for 1.8.|Get it from x or set auto_update.", update("Splatoon v1.1", "x", 3));
		assertEquals("Checking for updates...", admin.messages.get(0));
		assertTrue(player.messages.isEmpty());
		Splatoon.getInstance().getJsonConfig().setNode("auto_update", true);
		// With auto_update on, a link to a real empty file downloads into the update folder under
		// the jar's name.
		assertTrue(update("Splatoon v1.1", file("jar", "").toURI() + "", 3).endsWith("restart."));
		assertTrue(new File(folder.getRoot(), "plugins/update/Splatoon.jar").exists());
		// "y" has no URL scheme, so opening it throws and the download is reported as failed.
		assertEquals("The download failed.|Get it from y", update("Splatoon v1.1", "y", 3));
		assertEquals("Splatoon is up to date.", update("Splatoon v1.0", "", 2));
		// Reading from a missing file fails. start() sets the property again for the next test.
		System.setProperty("updater.host", "file:/none");
		assertEquals("The file list is unreadable.", update("", "", 2));
	}

	@Test
	public void configSavesLoadsAndRestoresDefault() {
		JsonConfig config = Splatoon.getInstance().getJsonConfig();
		config.setNode("arenas", Arrays.asList(1, 2));
		config.saveConfig();
		// This node is never saved, so loadConfig drops it and the getter's default 5 comes back.
		config.setNode("unsaved", 3);
		config.loadConfig();
		assertEquals(Arrays.asList(1, 2), config.getNode("arenas", new TypeToken<List<Integer>>() {}));
		assertEquals(5, (int) config.getNode("unsaved", Integer.class, 5));
		// Overwrites the saved file with the defaults, which, as the last assertion requires, hold
		// no arenas node.
		config.saveDefaultConfig(true);
		config.loadConfig();
		assertNull(config.getNode("arenas", List.class));
	}

	@Test
	public void signShowsArenaStateAndCountdown() {
		World world = Bukkit.getWorld("world");
		world.getBlockAt(0, 0, 0).setType(Material.SIGN_POST);
		SplatSign sign = new SplatSign(new Location(world, 0, 0, 0), 7);
		sign.updateMatchState(2);
		sign.updateTime(30);
		org.bukkit.block.Sign s = sign.getSign();
		assertEquals("Arena #7" + ChatColor.DARK_RED + "IN PROGRESSTime remaining:30", s.getLine(0) + s.getLine(1) + s.getLine(2) + s.getLine(3));
		sign.updateMatchState(5);
		assertEquals("", sign.getSign().getLine(3));
		world.getBlockAt(1, 0, 0).setType(Material.SIGN_POST);
		sign.setSignLocation(new Location(world, 1, 0, 0));
		assertEquals("UNKNOWN", sign.getSign().getLine(1));
		// (2,0,0) is air, so there is no sign there, and updating the time must still not throw.
		sign.setSignLocation(new Location(world, 2, 0, 0));
		sign.updateTime(9);
	}

	@Test
	public void chargerPaintsFirstSolidBlockBelowUntilArrowRemoved() throws Exception {
		World world = Bukkit.getWorld("world");
		MatchStatistics statistics = new MatchStatistics();
		// Pre-painted BLUE so that RED's hit here covers BLUE and takes BLUE back to 0.
		world.getBlockAt(0, 0, 0).setType(Material.STONE);
		// Stone one level lower, in the column the arrow is later moved over. The test requires
		// RED's count to stay at 1 there.
		world.getBlockAt(2, -1, 0).setType(Material.STONE);
		SplatListener.splat(world.getBlockAt(0, 0, 0), TeamColor.BLUE, statistics);
		String[] thread = new String[1];
		Arrow arrow = new Arrow(new Location(world, 0.5, 63.5, 0.5)) {
			public boolean isDead() {
				thread[0] = Thread.currentThread().getName();
				return super.isDead();
			}
		};
		ChargerTimer timer = new ChargerTimer(arrow, statistics, TeamColor.RED);
		waitFor(() -> statistics.getPaintedBlocks(TeamColor.RED) == 1);
		assertEquals("Server thread", thread[0]);
		assertEquals(0, statistics.getPaintedBlocks(TeamColor.BLUE));
		timer.run();
		arrow.teleport(new Location(world, 2.5, 63.5, 0.5));
		timer.run();
		assertEquals(1, statistics.getPaintedBlocks(TeamColor.RED));
		// After removal, no further isDead call may come. The marker is cleared once the timer has
		// had about two 50 ms ticks to notice, and then it must stay null.
		arrow.remove();
		Thread.sleep(99);
		thread[0] = null;
		Thread.sleep(99);
		assertNull(thread[0]);
	}

	@Test
	public void lookupsIgnoreColourAndCase() {
		for (TeamColor team : TeamColor.values()) assertEquals(team, TeamColor.getTeam(TeamColor.getTeam(team.getColorData()).getTeamName()));
		for (SquidClass squid : SquidClass.values()) assertEquals(squid, SquidClass.getSquidClass(squid.getClassName()));
		assertNull(TeamColor.getTeam((String) null));
		assertNull(TeamColor.getTeam("Purple"));
		assertNull(TeamColor.getTeam((byte) 0));
		assertNull(SquidClass.getSquidClass("Sniper"));
	}
}
