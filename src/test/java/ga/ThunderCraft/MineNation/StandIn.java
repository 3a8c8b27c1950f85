package ga.ThunderCraft.MineNation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.Console;

/**
 * The stand-in server in a temporary folder with the plug-in built in target/classes, loaded
 * through its plugin.yml; each start loads it anew, as a real server start does.
 */
class StandIn {
	final Path folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;

	StandIn() throws Exception {
		folder = Files.createTempDirectory("minenation");
		start();
	}

	/** Starts the server; returns what the start printed. */
	String start() throws Exception {
		output.reset();
		console = new Console(folder.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8), new File("target/classes"));
		return output.toString(StandardCharsets.UTF_8);
	}

	/** Runs console lines; returns what they printed. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) console.run(line);
		return output.toString(StandardCharsets.UTF_8);
	}

	/** Joins the player and picks the job in that slot of the job menu (10 Mijnwerker ... 15 Boer). */
	String joinAs(String name, int jobSlot) {
		return run("join " + name, "tp " + name + " 1 64 1", "click " + name + " " + jobSlot);
	}

	String file(String path) throws IOException {
		return Files.readString(folder.resolve("plugins/MineNation/" + path));
	}

	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	/** Changes a value in an offline player's data file, as a server owner may. */
	void edit(String name, String key, Object value) throws IOException {
		File file = folder.resolve("plugins/MineNation/PlayerDatabase/" + uuid(name) + ".yml").toFile();
		YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
		data.set(key, value);
		data.save(file);
	}
}
