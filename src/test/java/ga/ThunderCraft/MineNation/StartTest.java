package ga.ThunderCraft.MineNation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void pluginEnablesWritesSettingsAndClaimsForAJoinedPlayer() throws Exception {
		StandIn server = new StandIn();
		assertTrue(server.file("settings.yml").contains("Chat:"));
		server.joinAs("Alice", 10);
		assertTrue(server.folder.resolve("plugins/MineNation/PlayerDatabase/" + StandIn.uuid("Alice") + ".yml").toFile().exists());
		assertTrue(server.run("Alice: /claim").contains("[Alice] Je hebt deze chunk geclaimed"));
	}
}
