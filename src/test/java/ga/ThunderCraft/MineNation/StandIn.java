package ga.ThunderCraft.MineNation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.Console;

/**
 * The stand-in server in a temporary folder with the plug-in built in target/classes, loaded
 * through its plugin.yml; each start loads it anew, as a real server start does.
 */
class StandIn {
	final Path folder;
	final String started;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;

	StandIn() throws Exception {
		folder = Files.createTempDirectory("minenation");
		// The first start happens here, and its output stays in started.
		started = start();
	}

	/** Starts the server; returns what the start printed. */
	String start() throws Exception {
		output.reset();
		console = new Console(folder.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8), new File("target/classes"));
		return output.toString(StandardCharsets.UTF_8);
	}

	/** Runs console lines; returns what they printed. */
	String run(String... lines) {
		// One buffer serves every call. Resetting it returns only this call's output.
		output.reset();
		for (String line : lines) console.run(line);
		return output.toString(StandardCharsets.UTF_8);
	}

	/** Joins the player and picks the job in that slot of the job menu (10 Mijnwerker ... 15 Boer). */
	String joinAs(String name, int jobSlot) {
		// Reaching 1 64 1 without a job opens the job menu, and the click picks from it.
		return run("join " + name, "tp " + name + " 1 64 1", "click " + name + " " + jobSlot);
	}

	/** Spawns a mob ("spawn cow 3 64 3"); returns its number. */
	String spawn(String line) {
		// This relies on the printed spawn line ending with the entity number.
		String[] words = run(line).trim().split(" ");
		return words[words.length - 1];
	}

	/** Restarts the server in the same folder. */
	String restart() throws Exception {
		run("stop");
		return start();
	}

	String file(String path) throws IOException {
		return Files.readString(folder.resolve("plugins/MineNation/" + path));
	}

	/** The path of a player's data file. */
	static String data(String name) {
		return "PlayerDatabase/" + uuid(name) + ".yml";
	}

	static String uuid(String name) {
		// This is the offline UUID the server gives a name it has not seen, so data() finds the
		// player's file.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	/** Stops the server, changes values (key, value, ...) in one of the plug-in's data files, as a server owner may, and starts it. */
	void edit(String path, Object... keysAndValues) throws Exception {
		// Stopping first keeps the running plug-in from writing over the edit. Afterwards every
		// player is offline and must rejoin.
		run("stop");
		File file = folder.resolve("plugins/MineNation/" + path).toFile();
		YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
		// Keys and values come in pairs, so an odd count throws.
		for (int i = 0; i < keysAndValues.length; i += 2) data.set((String) keysAndValues[i], keysAndValues[i + 1]);
		data.save(file);
		start();
	}

	static void assertHas(String output, String... texts) {
		for (String text : texts) assertTrue(output.contains(text), () -> "no \"" + text + "\" in:\n" + output);
	}

	static void assertHasNot(String output, String text) {
		assertFalse(output.contains(text), () -> "\"" + text + "\" in:\n" + output);
	}
}
