/*
 * Drives the plugin through the text-driven Server: each test feeds lines like "Ann click 1" and
 * compares everything printed for them. start builds a fresh server writing into one buffer and
 * joins Ann as operator and Bob without op; run resets the buffer first, so a result holds only
 * that batch's output.
 */
package net.renrifen.buildserver;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

public class BuildHelperTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// UTF-8 here matches the decoding in run, so expected text with § compares the same
		// whatever the platform charset is.
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		run("join Ann op", "join Bob");
	}

	private String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.read(line);
		}
		return new String(printed.toByteArray(), UTF_8);
	}

	@Test
	public void headsMenuHandsOutHeadsAndTheAnvilAnyNamedHead() {
		// Clicking slot 1 twice gives Bob's head twice, and slot 13 opens the anvil. The first
		// output click finds slot 2 empty and prints nothing; after the rename, the second hands
		// out Zed's head and closes.
		String bob = "Ann receives SKULL_ITEM:3 x1 \"Bob\" owner Bob\n";
		assertEquals("Ann opens Heads\n  slot 0: SKULL_ITEM:3 x1 \"Ann\" owner Ann\n  slot 1: SKULL_ITEM:3 x1 \"Bob\" owner Bob\n  slot 13: PAPER:0 x1 \"§fManual input\"\n"
				+ bob + bob + "Ann opens Repairing\n  slot 0: PAPER:0 x1 \"manual input\"\nAnn receives SKULL_ITEM:3 x1 \"Zed\" owner Zed\nAnn closes Repairing\n",
				run("Ann /heads", "Ann click 1", "Ann click 1", "Ann click 13", "Ann click 0", "Ann click 2", "Ann rename Zed", "Ann click 2"));
	}

	@Test
	public void speedMenuSetsAndReportsEachLevel() {
		run("Ann /speed");
		// Slot n-1 sets fly speed n/10 and slot n+8 sets walk speed (n+1)/10; for n = 1, slot 0
		// gives 0.1 and slot 9 gives 0.2.
		for (int n = 1; n <= 9; n++) {
			assertEquals("Ann fly speed " + n / 10f + "\nAnn gets: §lDu hast deine Fluggeschwindikeit gesetzt auf: " + n + "!\nAnn walk speed " + (n + 1) / 10f
					+ "\nAnn gets: §lDu hast deine Laufgeschwindikeit gesetzt auf: " + n + "!\n", run("Ann click " + (n - 1), "Ann click " + (n + 8)));
		}
	}

	@Test
	public void fireballDayAndNight() {
		// Day sets time 0 and answers; night sets 18000 silently.
		assertEquals("fireball at [0, 64, 0] spawned\nworld time 0\nAnn gets: Time change to Day in world world\nworld time 18000\n", run("Ann /fireball", "Ann /day", "Ann /night"));
	}

	@Test
	public void gameModeCommands() {
		// /gm with no argument or with two arguments answers only the usage text.
		assertEquals(changed("Survival") + changed("Creative") + changed("Adventure") + changed("Spectator") + changed("Creative") + changed("Survival")
				+ "Ann gets: /gm [0,1,2]\nAnn gets: /gm [0,1,2]\n", run("Ann /gm 0", "Ann /gm 1", "Ann /gm 2", "Ann /gm 3", "Ann /gmc", "Ann /gms", "Ann /gm", "Ann /gm 1 2"));
	}

	/**
	 * changed("Creative") gives the CREATIVE game mode line and the message naming Creative.
	 */
	private static String changed(String mode) {
		return "Ann game mode " + mode.toUpperCase() + "\nAnn gets: §3Now you play in gamemode " + mode + "!\n";
	}

	@Test
	public void anySlabBuildsASlabThatOnlyItsFenceRemoves() {
		run("set 0 64 5 WOOL", "set 1 60 5 STONE");
		assertEquals("Ann gets: §aRight Click on a Block to turn one block into a slab. /anyslab to stop it\nblock [0, 64, 5] AIR\nblock [0, 60, 5] FENCE\n"
				+ "block [0, 61, 5] AIR\nblock [0, 61, 5] PISTON_MOVING_PIECE\nfalling block WOOL:0 at [0, 61, 5] spawned\nblock [0, 62, 5] FENCE\nblock [0, 63, 5] COBBLE_WALL\n",
				run("Ann /anyslab", "Ann rightclick 0 64 5"));
		// A stone falling block over the stone at 1 60 5 lands on the tick, while the slab's wool
		// does not; only breaking its fence at 0 60 5 removes it.
		World world = Bukkit.getPlayer("Ann").getWorld();
		world.spawnFallingBlock(new Location(world, 1, 61, 5), Material.STONE, (byte) 0);
		assertEquals("block [1, 61, 5] STONE\nfalling block STONE:0 at [1, 61, 5] removed\nfalling block WOOL:0 at [0, 61, 5] removed\nblock [0, 60, 5] AIR\n"
				+ "block [0, 61, 5] AIR\nblock [0, 60, 5] AIR\nAnn gets: §aTurned off creating slabs\n", run("tick", "Ann break 0 60 5", "Ann /anyslab"));
	}

	@Test
	public void commandsWithoutPermissionAnswerTheConfiguredMessage() {
		// Bob lacks op, so each of these commands answers the nopermission text with & turned into
		// §, while /fireball prints nothing.
		for (String command : new String[] { "heads", "speed", "day", "night", "gm 1", "gmc", "gms", "anyslab" }) {
			assertEquals("Bob gets: §4You don´t have enough permissions!\n", run("Bob /" + command));
		}
		assertEquals("", run("Bob /fireball"));
	}

	@Test
	public void configHoldsTheDefaultMessages() throws Exception {
		assertEquals("{flyspeed_change=&lDu hast deine Fluggeschwindikeit gesetzt auf: %SPEED%!, walkspeed_change=&lDu hast deine Laufgeschwindikeit gesetzt auf: %SPEED%!, "
				+ "nopermission=&4You don´t have enough permissions!, gamemode_change=&3Now you play in gamemode %GAMEMODE%!}",
				new Yaml().load(Files.newBufferedReader(Paths.get("plugins/BuildHelper/config.yml"))).toString());
	}
}
