/*
 * Runs the plug-in end to end through the stub Server console. Each test feeds scripted join,
 * breaks and command lines as standard input, then checks the printed messages or the written
 * config.yml. Before each test, the listed static fields of Main and Logger are reset and the
 * config is deleted, so the first start writes defaults. Later starts within one test reuse that
 * file, which is how saving and reloading are exercised.
 */
package com.telrenex.BlockLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class BlockLoggerTest {
	static final Path CONFIG = Paths.get("plugins/BlockLogger/config.yml");
	/**
	 * Alex breaks two diamond ore (id 56) at (0,0) and (5,5), both in chunk (0,0), and gold ore
	 * (14) at (20,0). Bob breaks diamond ore at (20,0), so chunk (1,0) holds one of each.
	 */
	static final String BREAKS = "join Alex\njoin Bob\nAlex breaks 56 0 0\nAlex breaks 56 5 5\nAlex breaks 14 20 0\nBob breaks 56 20 0\n";

	// A new server: its first start writes config.yml.
	@Before
	public void firstStart() throws Exception {
		// Static fields outlive each Server.main run in this JVM, so they are cleared by hand.
		Files.deleteIfExists(CONFIG);
		Main.data.clear();
		Main.blocksToLog.clear();
		Main.pmOP = false;
		Main.color = ChatColor.WHITE;
		Logger.log.clear();
		start("");
	}

	static String start(String input) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The stub console's Scanner reads this input until it ends, and the plug-in is then
		// disabled.
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	static String config() throws Exception {
		return new String(Files.readAllBytes(CONFIG), "UTF-8");
	}

	static void set(String key, String value) throws Exception {
		// The dot stops at a newline, so only the rest of the key's line is replaced, trailing
		// comment included. For example, set("pmOP", "t") turns "  pmOP: F# Should..." into "
		// pmOP: t".
		Files.write(CONFIG, config().replaceAll(key + ": .*", key + ": " + value).getBytes("UTF-8"));
	}

	@Test
	public void enableWritesDefaultsAndKeepsValuesAsWritten() throws Exception {
		assertTrue(config().matches("config:\n  color: f# The char.*\n  blocksToLog: 14,15,16,21,56,73,74,129,153# The ids.*\n  pmOP: F# Should.*\n"));
		set("pmOP", "t# on");
		start("");
		assertTrue(config().contains("\n  pmOP: t# on\n"));
	}

	@Test
	public void listedBreaksAreLoggedSavedAndReloaded() throws Exception {
		start("join Alex\nAlex breaks 56 100 -40\nAlex breaks 1 100 -40\n");
		// Only id 56 is in the default list, so the stone break is dropped. Shifting (100,-40)
		// right by 4 gives chunk (6,-3).
		assertTrue(config().endsWith("\nlog:\n  '0': Alex#56#6,-3\n"));
		// Clearing the in-memory log forces the count to come from config.yml on the next start.
		Logger.log.clear();
		assertTrue(start("join Alex\nAlex /log ore\n").contains("DIAMOND_ORE has been mined 1 times"));
	}

	@Test
	public void operatorsAreMessagedOnlyWithPmOP() throws Exception {
		assertFalse(start("join Op op\njoin Alex\nAlex breaks 56 0 0\n").contains("has mined"));
		set("pmOP", "t");
		String out = start("join Op op\njoin Alex\nAlex breaks 56 20 -1\nAlex breaks 1 0 0\n");
		// (20,-1) lies in chunk (1,-1), and the stone break sends nothing.
		assertEquals("[to Op] Alex has mined DIAMOND_ORE at the chunk of (1,-1)\n", out);
	}

	@Test
	public void zeroIdsAreSkippedAndColorIsRead() throws Exception {
		set("blocksToLog", "0,1");
		set("color", "a");
		String out = start("join Alex\nAlex breaks 0 0 0\nAlex breaks 1 0 0\nAlex /log ore\n");
		assertEquals("[to Alex] \u00A7aSTONE has been mined 1 times\n", out);
	}

	@Test
	public void playerCountsThatPlayersBlocks() throws Exception {
		String out = start(BREAKS + "Bob /orelogger player ALEX\nBob /orelogger player\n");
		assertTrue(out.startsWith("[to Bob] \u00A7fALEX has mined:\n"));
		assertTrue(out.contains("DIAMOND_ORE 2 times\n") && out.contains("GOLD_ORE 1 times\n"));
		assertTrue(out.endsWith("Usage: player <player's name>\n"));
	}

	@Test
	public void oreCountsEveryLoggedType() throws Exception {
		String out = start(BREAKS + "Bob /orelogger ore\n");
		assertTrue(out.contains("DIAMOND_ORE has been mined 3 times\n") && out.contains("GOLD_ORE has been mined 1 times\n"));
	}

	@Test
	public void chunkCountsTheSendersChunk() throws Exception {
		String out = start(BREAKS + "Bob /orelogger chunk\n");
		assertTrue(out.startsWith("[to Bob] \u00A7fIn this chunk these ore have been mined: \n"));
		assertTrue(out.contains("DIAMOND_ORE 1 times\n") && out.contains("GOLD_ORE 1 times\n"));
	}

	@Test
	public void otherCommandsGetTheUsage() throws Exception {
		String usage = "[to Alex] \u00A7fUsage: (player/ore/chunk)\n";
		// The console line adds no output, so only Alex's bare /log and his unknown subcommand
		// each print the usage.
		assertEquals(usage + usage, start("join Alex\nconsole /log ore\nAlex /log\nAlex /orelogger mine\n"));
	}

	@Test
	public void shortLogEntriesAreSkipped() throws Exception {
		Files.write(CONFIG, (config() + "log:\n  '0': Alex#56#0,0\n  '1': bad\n  '2': Bob#56#0,0\n").getBytes("UTF-8"));
		String out = start("join Bob\nBob /log ore\n");
		assertEquals("Found too short of array in log\n[to Bob] \u00A7fDIAMOND_ORE has been mined 2 times\n", out);
	}
}
