package ga.ThunderCraft.MineNation;

import static ga.ThunderCraft.MineNation.StandIn.assertHas;
import static ga.ThunderCraft.MineNation.StandIn.assertHasNot;
import static ga.ThunderCraft.MineNation.StandIn.data;
import static ga.ThunderCraft.MineNation.StandIn.uuid;

import org.junit.jupiter.api.Test;

/** The rules and branches that the jobs rest on. */
class RulesTest {
	private final StandIn server = new StandIn();

	RulesTest() throws Exception {
	}

	/** Alice, a Mijnwerker with a spade in her own claim, her timer run out, at the level and points given. */
	private void mijnwerker(int level, int punten) throws Exception {
		server.joinAs("Alice", 10);
		server.run("Alice: /claim", "quit Alice");
		server.edit(data("Alice"), "Level", level, "Punten", punten);
		// After the edit's restart Alice rejoins, 300 ticks run out her 15-second timer, and she
		// holds the spade for the dirt.
		server.run("join Alice", "tick 300", "block 2 64 2 DIRT", "hold Alice WOOD_SPADE");
	}

	@Test
	void pointsLeftOverFromALevelUpCountForTheNextLevel() throws Exception {
		mijnwerker(1, 1);
		// With 1 point left, a 6-point break levels her up with 5 to spare. The 145 shown is what
		// remains of level 2's 150 after those 5.
		assertHas(server.run("break Alice 2 64 2"), "[broadcast] Alice is nu Mijnwerker level 2");
		assertHas(server.run("tick 20", "look Alice"), "|   &72\n", "|  &7145\n");
	}

	@Test
	void everyTenthLevelAddsAClaimAndLevel40AllowsASecondJob() throws Exception {
		mijnwerker(39, 1);
		// Level 40 is a tenth level, so one claim is added to the default 2, and 40 is also the
		// level that allows a second job.
		assertHas(server.run("break Alice 2 64 2"), "[broadcast] Alice heeft een extra claim gekregen", "[broadcast] Alice heeft een secondary beroep gekregen");
		assertHas(server.run("Alice: /beroep2"), "[Alice] menu: Kies een secondery beroep");
		server.run("quit Alice");
		assertHas(server.file(data("Alice")), "Level: 40", "MaxClaims: 3", "canSecBaan: true");
	}

	@Test
	void theLevelStopsAt100() throws Exception {
		mijnwerker(100, 1);
		String last = server.run("break Alice 2 64 2", "quit Alice");
		assertHasNot(last, "level 101");
		assertHasNot(last, "Could not pass");
		assertHas(server.file(data("Alice")), "Level: 100", "Punten: 0");
	}

	@Test
	void theSecondJobsLevelStopsAt50() throws Exception {
		server.joinAs("Alice", 11);
		server.run("Alice: /claim", "quit Alice");
		// Alice is a Houthakker whose second job is Mijnwerker, so the dirt she breaks with a
		// spade counts toward her SecPunten.
		server.edit(data("Alice"), "secBaan", "Mijnwerker", "SecLevel", 50, "SecPunten", 1);
		server.run("join Alice", "tick 300", "block 2 64 2 DIRT", "hold Alice WOOD_SPADE");
		assertHasNot(server.run("break Alice 2 64 2"), "level 51");
		server.run("quit Alice");
		assertHas(server.file(data("Alice")), "SecLevel: 50", "SecPunten: 0");
	}

	@Test
	void breakingIsRefusedForTheWrongToolLevelJobOrPlace() throws Exception {
		mijnwerker(1, 50);
		server.run("block 3 64 2 STONE", "block 4 64 2 LOG", "block 2 64 20 DIRT", "hold Alice WOOD_PICKAXE");
		// Each refusal names one failed rule. The pickaxe is the wrong tool for dirt, the iron
		// spade needs level 40, stone needs level 2, a log needs Houthakker, and z 20 lies in
		// chunk z 1, outside the claim.
		assertHas(server.run("break Alice 2 64 2"), "[Alice] Je kan dit item niet gebruiken om dit te weg te halen");
		assertHas(server.run("hold Alice IRON_SPADE", "break Alice 2 64 2"), "[Alice] Je kan dit tool pas met level 40 gebruiken");
		assertHas(server.run("hold Alice WOOD_PICKAXE", "break Alice 3 64 2"), "[Alice] Je kan dit pas met level 2 doen");
		assertHas(server.run("break Alice 4 64 2"), "[Alice] Je voldoet niet aan de volgende eisen:", "[Alice]  - Baan: Houthakker");
		assertHas(server.run("break Alice 2 64 20"), "[Alice] Je moet deze chunk claimen voordat je blokken kan breken");
		server.joinAs("Bob", 10);
		assertHas(server.run("tick 300", "break Bob 2 64 2"), "[Bob] Je moet aan Alice vragen of hij je wilt toevoegen");
		assertHas(server.run("Alice: /chunk add Bob", "break Bob 2 64 2"), "BlockBreakEvent allowed");
		assertHas(server.run("op Alice", "gamemode Alice creative", "break Alice 3 64 2"), "[Alice] STONE:0", "BlockBreakEvent allowed");
	}

	@Test
	void claimsStopAtTheMaximumExceptForOps() {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		server.run("Alice: /claim", "tp Alice 20 64 1", "Alice: /claim", "tp Alice 40 64 1");
		// Two claims, chunks 0,0 and 1,0, reach the default maximum. The third, at x 40 in chunk
		// 2, is refused until addmax raises the limit.
		assertHas(server.run("Alice: /claim"), "[Alice] Je hebt je maximale aantal claims behaald");
		assertHas(server.run("chunk addmax Alice 1", "Alice: /claim"), "[Alice] Je hebt deze chunk geclaimed");
		server.run("op Bob", "tp Bob 1 64 20", "Bob: /claim", "tp Bob 1 64 40", "Bob: /claim", "tp Bob 1 64 60");
		// Op Bob's third claim, at z 60 in chunk z 3, goes past the maximum of 2.
		assertHas(server.run("Bob: /claim"), "[Bob] Je hebt deze chunk geclaimed");
	}

	@Test
	void anUnclaimStartsAThreeDayCooldownThatOpsDoNotHave() {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		server.run("Alice: /claim", "Alice: /unclaim", "Alice: /claim");
		assertHas(server.run("Alice: /unclaim"), "[Alice] Je kan weer unClaimen in ");
		server.run("op Bob");
		// Op Bob stands in Alice's chunk and unclaims it at once, so a second try finds it
		// unclaimed.
		assertHas(server.run("Bob: /unclaim"), "[Bob] Je hebt deze chunk geunclaimed");
		assertHas(server.run("Bob: /unclaim"), "[Bob] Deze chunk is niet geclaimed");
	}

	@Test
	void chatWaitsSevenSecondsRefusesRepeatsAndReachesTwentyBlocksUnlessShouted() {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		// Bob at z 22 is 21 blocks from Alice at z 1, just past the 20-block reach.
		server.run("tp Bob 1 64 22", "tick 60");
		assertHasNot(server.run("Alice: hallo"), "[Bob]");
		assertHas(server.run("Alice: hoi"), "[Alice] Je moet 7 seconden wachten voordat je weer kan praten");
		assertHas(server.run("tick 140", "Alice: hallo"), "[Alice] Je mag niet hetzelfde bericht herhalen");
		// A leading ! shouts past that reach; the ! is dropped from the text and a [!] is put
		// before the line.
		assertHas(server.run("tick 140", "Alice: !hoi allemaal"), "[Bob] [!] [Lvl. 1] [Mijnwerker] Alice: hoi allemaal");
		String exempt = server.run("minenation setPerms Alice", "tick 140", "Alice: hoi", "Alice: hoi");
		assertHasNot(exempt, "wachten");
		assertHasNot(exempt, "herhalen");
	}

	@Test
	void aPlayerKillIsBroadcastAndStartsTheEightHourKillTimer() throws Exception {
		server.joinAs("Alice", 14);
		server.run("quit Alice");
		server.edit(data("Alice"), "Level", 60);
		server.joinAs("Bob", 12);
		// Both players are kept in chunk 2,2, which nobody has claimed. The same lines are
		// replayed after the restart, because the restart leaves everyone offline.
		String[] fight = { "join Alice", "join Bob", "hold Alice WOOD_SWORD", "tp Alice 40 64 40", "tp Bob 41 64 40", "tick 300" };
		server.run(fight);
		assertHas(server.run("hit Alice Bob"), "[broadcast] Alice heeft Bob dood gestoken");
		server.restart();
		server.run(fight);
		// The kill timer outlived the restart, and the time left, under eight hours, is shown as
		// 7u.
		assertHas(server.run("hit Alice Bob"), "[Alice] Je kan weer 1 persoon vermoorden over 7u", "EntityDamageByEntityEvent cancelled");
		assertHas(server.run("Bob: /claim", "hit Alice Bob"), "[Alice] Je kan iemand niet slaan op zijn eigen chunk");
	}

	@Test
	void theSmithNamesWhatIsMissing() {
		server.joinAs("Alice", 13);
		server.run("Alice: /claim", "block 2 64 2 ANVIL", "use Alice 2 64 2", "click Alice 11");
		assertHas(server.run("click Alice 1"), "[Alice] Je kan dit pas met level 2 doen");
		assertHas(server.run("click Alice 0"), "[Alice] Je hebt nodig: \n[Alice]  - 8 sticks\n[Alice]  - 12 wood\n");
		// No tick 300 was run, so the join timer still holds the craft back with 15 seconds to go.
		assertHas(server.run("give Alice STICK 8", "give Alice WOOD 12", "click Alice 0"), "[Alice] Je kunt deze actie weer uitvoeren over 15 seconden");
	}

	@Test
	void aBoosterIsRefusedWithoutOneAndCountsDownOnlyWhileSomeoneIsOnline() {
		server.joinAs("Alice", 10);
		assertHas(server.run("Alice: /booster", "click Alice 13"), "[Alice] Je hebt geen 3x booster");
		// 72100 ticks is just over an hour with nobody online, and the booster still runs. Later
		// an hour of 72000 ticks with Alice online ends it.
		server.run("booster give Alice 3 1", "click Alice 13", "quit Alice", "tick 72100");
		assertHas(server.run("ping"), "booster van 3x bezig");
		server.run("join Alice", "tick 72000");
		assertHasNot(server.run("ping"), "booster");
	}

	@Test
	void teamExpFromPointsGivesATeamPointThatBuysAPlace() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		server.run("Alice: /claim", "Alice: /chunk add Bob", "Alice: /team create", "Alice: /team invite Bob", "Bob: /team accept Alice");
		// Bob's place, as a member in Alice's claim, adds to the team Exp set here, which gives
		// the team point spent below.
		server.edit("Teams/" + uuid("Alice") + ".yml", "Exp", 9999);
		server.run("join Alice", "join Bob", "tick 300", "place Bob 2 64 2 DIRT");
		server.restart();
		server.run("join Alice", "Alice: /team manager", "click Alice 13");
		assertHas(server.run("click Alice 11"), "[Alice] Je kan nu een speler extra inviten");
		assertHas(server.run("click Alice 11"), "[Alice] Je moet minimaal 1 punt hebben");
		assertHas(server.run("Alice: /team manager", "click Alice 15", "look Alice"), "'Team Level: 2'", "'Team Size:'   6\n");
	}

	@Test
	void theAdminLevelButtonsKeepTheLevelsWithinBounds() throws Exception {
		server.joinAs("Alice", 10);
		server.run("quit Alice");
		String[] levels = { "Bob: /minenation userdata Alice", "click Bob 12", "look Bob" };
		// Slot 3, which raised Level in the job tests, meets Level 100 here, and slot 23 meets
		// SecLevel 1. Below, slots 21 and 5 meet SecLevel 50 and Level 1.
		server.edit(data("Alice"), "Level", 100, "secBaan", "Houthakker", "SecLevel", 1);
		server.run("join Alice", "join Bob", "op Bob", "Bob: /minenation userdata Alice", "click Bob 12", "click Bob 3", "click Bob 23");
		assertHas(server.run(levels), "'Level: 100'", "'SecLevel: 1'");
		server.edit(data("Alice"), "Level", 1, "SecLevel", 50);
		server.run("join Alice", "join Bob", "op Bob", "Bob: /minenation userdata Alice", "click Bob 12", "click Bob 21", "click Bob 5");
		assertHas(server.run(levels), "'Level: 1'", "'SecLevel: 50'");
	}

	@Test
	void theSidebarTakesTurnsWithTheSecondJob() {
		server.joinAs("Alice", 10);
		server.run("beroep2 Alice", "Alice: /beroep2", "click Alice 11");
		// After 140 ticks the sidebar shows the second job, Houthakker, with its 100 SecPunten.
		assertHas(server.run("tick 140", "look Alice"), "|  &7Houthakker\n", "|  &7100\n");
	}
}
