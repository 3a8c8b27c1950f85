package ga.ThunderCraft.MineNation;

import static ga.ThunderCraft.MineNation.StandIn.assertHas;
import static ga.ThunderCraft.MineNation.StandIn.assertHasNot;
import static ga.ThunderCraft.MineNation.StandIn.data;
import static ga.ThunderCraft.MineNation.StandIn.uuid;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** One test for each job of ../shared/jobs.md, played on the stand-in server as players would. */
class JobsTest {
	private final StandIn server = new StandIn();

	/**
	 * Must declare Exception because the field initializer calls the StandIn constructor, which
	 * throws it.
	 */
	JobsTest() throws Exception {
	}

	@Test
	void job01StartWritesTheSettingsAndStopSavesWhatTheNextStartLoads() throws Exception {
		assertHas(server.started, "[console] Spelers opgeslagen", "[console] 0 gelukt", "[console] 0 mislukt");
		assertHas(server.file("settings.yml"), "Chat:", "Beroep2:", "ClaimMax:", "'on':", "'off':");
		server.joinAs("Alice", 10);
		server.run("Alice: /claim");
		// Stop kicks Alice and saves her file, counted as 1 gelukt. The next start loads that file
		// back, which is why Bob finds her claim.
		assertHas(server.run("stop"), "[Alice] kicked: Server Restart", "[console] 1 gelukt");
		assertHas(server.start(), "[console] 1 gelukt", "[console] 0 mislukt");
		server.joinAs("Bob", 12);
		assertHas(server.run("Bob: /claim"), "[Bob] Deze chunk is al geclaimed door Alice");
	}

	@Test
	void job02AJoinMakesTheDataFileAndAQuitOrKickSavesItWithoutALeaveMessage() throws Exception {
		assertHas(server.run("join Alice"), "[Alice] [!] Let op!", "[broadcast] Welkom, Alice in MineNation!");
		// Quit prints no leave line but still saves the file, which then holds MaxClaims 2.
		assertHasNot(server.run("quit Alice"), "left the game");
		assertHas(server.file(data("Alice")), "MaxClaims: 2");
		// chunk addmax adds to the stored maximum, so 2 + 3 gives the MaxClaims 5 that the kick
		// saved.
		String kick = server.run("join Alice", "chunk addmax Alice 3", "kick Alice");
		assertHas(kick, "[Alice] kicked: Kicked by an operator");
		assertHasNot(kick, "left the game");
		assertHas(server.file(data("Alice")), "MaxClaims: 5");
	}

	@Test
	void job03AJobIsChosenFromTheMenuAndNotAgainWithin15Days() {
		server.run("join Alice", "give Alice DIRT 5");
		assertHas(server.run("tp Alice 1 64 1"), "[Alice] menu: Kies een beroep", "PlayerMoveEvent cancelled");
		assertHas(server.run("click Alice 10"), "[Alice] title: Je hebt nu de baan | Mijnwerker");
		// Mijnwerker starts with a wooden spade and a wooden pickaxe. The three-space sidebar line
		// is the level, 1, and the two-space line is the points remaining, 50.
		assertHas(server.run("tick 20", "look Alice"), "inventory: 0: WOOD_SPADE:0 x1; 1: WOOD_PICKAXE:0 x1;\n", "tab list:  &3Alice",
				"|   &71\n", "|  &750\n");
		assertHas(server.run("Alice: /beroep", "click Alice 11"), "[Alice] Je kan weer je beroep veranderen in 2w");
	}

	@Test
	void job04ASecondJobNeedsLeaveAndDiffersFromTheFirst() throws Exception {
		server.joinAs("Alice", 10);
		assertHas(server.run("Alice: /beroep2"), "[Alice] Je kan geen secondery beroep");
		// The console's beroep2 grants the second job while Alice is offline, and she rejoins to
		// pick it.
		server.run("quit Alice", "beroep2 Alice", "join Alice");
		assertHas(server.run("Alice: /beroep2", "click Alice 10"), "[Alice] menu: Kies een secondery beroep", "title: Je bent al | Mijnwerker");
		assertHas(server.run("Alice: /beroep2", "click Alice 11"), "[Alice] title: Je hebt nu de secondary baan | Houthakker");
		assertHas(server.file(data("Alice")), "secBaan: Houthakker", "SecLevel: 1", "SecPunten: 100");
	}

	@Test
	void job05AClaimWithItsMembersOutlivesARestart() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		assertHas(server.run("Alice: /chunk add Bob"), "[Alice] Deze grond is niet van jouw");
		assertHas(server.run("Alice: /claim"), "[Alice] Je hebt deze chunk geclaimed");
		assertHas(server.run("Alice: /chunk add Bob"), "[Alice] Je hebt Bob succesvol op dit stuk grond toegevoegt");
		server.restart();
		server.run("join Alice", "join Bob");
		assertHas(server.run("Bob: /claim"), "[Bob] Deze chunk is al geclaimed door Alice");
		assertHas(server.run("Bob: /unclaim"), "[Bob] Deze chunk is niet van jouw");
		assertHas(server.run("Alice: /chunk remove Bob"), "[Alice] Je hebt Bob succesvol van dit stuk grond verwijderd");
		assertHas(server.run("Alice: /chunk unclaim"), "[Alice] Je hebt deze chunk geunclaimed");
	}

	@Test
	void job06AJobsBlockBreaksWithItsToolForPointsAndRestartsTheTimer() {
		server.joinAs("Alice", 10);
		server.run("Alice: /claim", "tick 300", "block 2 64 2 DIRT", "block 3 64 2 DIRT");
		assertHas(server.run("break Alice 2 64 2"), "BlockBreakEvent allowed");
		// The first break restarts the timer, so the second break is refused. One dirt block's 6
		// points take the 50 remaining down to 44.
		assertHas(server.run("break Alice 3 64 2"), "[Alice] Je kunt deze actie weer uitvoeren over 25 seconden", "BlockBreakEvent cancelled");
		assertHas(server.run("tick 20", "look Alice"), "|  &744\n");
	}

	@Test
	void job07PlacingCountsEntriesWithoutAJobAsBouwer() {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		server.run("Alice: /claim", "tp Bob 20 64 1", "Bob: /claim", "tick 300");
		// Placing is a Bouwer entry: Mijnwerker Alice is refused, while Bouwer Bob, in his own
		// claim at chunk x 1, may place and then has to wait for his timer.
		assertHas(server.run("place Alice 2 64 2 DIRT"), "[Alice]  - Baan: Bouwer", "BlockPlaceEvent cancelled");
		assertHas(server.run("place Bob 20 64 2 DIRT"), "BlockPlaceEvent allowed");
		assertHas(server.run("place Bob 21 64 2 DIRT"), "[Bob] Je kunt deze actie weer uitvoeren over", "BlockPlaceEvent cancelled");
	}

	@Test
	void job08ASoldaatKillsAListedMobInItsClaimForPoints() {
		server.joinAs("Alice", 14);
		server.run("Alice: /claim", "tick 300");
		String chicken = server.spawn("spawn chicken 3 64 3");
		server.joinAs("Bob", 14);
		assertHas(server.run("hit Bob " + chicken), "[Bob] Je moet aan Alice vragen of je dit mag doen", "EntityDamageByEntityEvent cancelled");
		assertHas(server.run("hit Alice " + chicken), "EntityDamageByEntityEvent allowed", "[world] Chicken died");
		// A hit from Bob through a thrown egg is cancelled too, and the earlier kill leaves Alice
		// 40 points remaining.
		assertHas(server.run("hit Bob Alice egg"), "EntityDamageByEntityEvent cancelled");
		assertHas(server.run("tick 20", "look Alice"), "|  &740\n");
	}

	@Test
	void job09ChatNeedsAJobAndIsBuiltFromTheTemplate() {
		server.run("join Carol");
		assertHas(server.run("Carol: hoi"), "[Carol] Je moet een baan hebben om te kunnen praten");
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		assertHas(server.run("tick 60", "Alice: hallo"), "[Bob] [Lvl. 1] [Mijnwerker] Alice: hallo", "[console] [Lvl. 1] [Mijnwerker] Alice: hallo");
		// tick 140, seven seconds, clears the chat wait, and the dollar sign must reach Bob as
		// typed.
		assertHas(server.run("tick 140", "Alice: kost $5"), "[Bob] [Lvl. 1] [Mijnwerker] Alice: kost $5");
	}

	@Test
	void job10NonOpsAreRefusedBlockedCommandsAndAnOpGivesANewOpItsColours() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		assertHas(server.run("Bob: /me zwaait"), "[Bob] Het command /me is geblokeerd", "PlayerCommandPreprocessEvent cancelled");
		assertHas(server.run("Bob: /minecraft:give Bob DIAMOND"), "[Bob] Het command /minecraft:give is geblokeerd");
		// An op may op another player from chat, and Bob's quit then saves his new DARK_RED name
		// and WHITE chat colours.
		server.run("op Alice", "Alice: /op Bob", "quit Bob");
		assertHas(server.file(data("Bob")), "Naam: DARK_RED", "Chat: WHITE");
	}

	@Test
	void job11SmithItemsAndBoatsAreNotCraftedAndNoStoneIsSmelted() {
		server.joinAs("Alice", 13);
		assertHas(server.run("craft Alice BOAT"), "[Alice] Je mag dit item niet maken", "[Alice] crafting result: AIR");
		assertHas(server.run("craft Alice WOOD_AXE"), "[Alice] Alleen de Smid kan dit maken met een anvil", "[Alice] crafting result: AIR");
		assertHas(server.run("craft Alice STICK"), "[Alice] crafting result: STICK");
		// Could not pass marks an exception thrown by a listener, and crafting nothing must raise
		// none.
		assertHasNot(server.run("craft Alice AIR"), "Could not pass");
		assertHas(server.run("smelt STONE"), "FurnaceSmeltEvent cancelled");
	}

	@Test
	void job12ASmidMakesTheGoldPickaxeAtTheAnvil() throws Exception {
		server.joinAs("Alice", 13);
		server.run("Alice: /claim", "quit Alice");
		// edit stops the server to set Level 28, so Alice rejoins and waits out her timer.
		server.edit(data("Alice"), "Level", 28);
		server.run("join Alice", "tick 300", "block 2 64 2 ANVIL", "give Alice STICK 8", "give Alice GOLD_INGOT 12");
		assertHas(server.run("use Alice 2 64 2"), "[Alice] menu: Maak een keuze:", "PlayerInteractEvent cancelled");
		assertHas(server.run("click Alice 14", "look Alice"), "  3: GOLD_PICKAXE:0 x1 'Smid gold pickaxe'", "  4: BEDROCK:0 x1 '???'");
		// Taking the pickaxe from the page is a cancelled click that crafts it. The 8 sticks and
		// 12 gold ingots are used up, so only the pickaxe is left.
		assertHas(server.run("click Alice 3", "look Alice"), "InventoryClickEvent cancelled", "[look] inventory: 0: GOLD_PICKAXE:0 x1;\n");
		assertHas(server.run("tick 20", "look Alice"), "|  &720\n");
		server.joinAs("Bob", 12);
		server.run("Alice: /chunk add Bob");
		assertHas(server.run("use Bob 2 64 2"), "[Bob] Deze actie is alleen toegestaan voor Smid");
	}

	@Test
	void job13ProtectedBlocksAndMobsAreForTheClaimsOwnerAndMembers() {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		// The chest at z 20 lies in chunk z 1, outside Alice's claim of chunk 0,0.
		server.run("Alice: /claim", "block 2 64 2 CHEST", "block 2 64 20 CHEST", "block 3 64 3 ENCHANTMENT_TABLE");
		assertHas(server.run("use Alice 2 64 2"), "PlayerInteractEvent allowed");
		assertHas(server.run("use Bob 2 64 2"), "[Bob] Je moet aan Alice vragen of je dit mag doen", "PlayerInteractEvent cancelled");
		assertHas(server.run("use Alice 2 64 20"), "[Alice] Je moet deze chunk claimen voordat je dit kan doen");
		assertHas(server.run("use Alice 3 64 3"), "PlayerInteractEvent cancelled");
		String frame = server.spawn("spawn item_frame 4 64 4");
		assertHas(server.run("interact Bob " + frame), "[Bob] Je moet aan Alice vragen", "PlayerInteractEntityEvent cancelled");
		String stand = server.spawn("spawn armor_stand 5 64 5");
		assertHas(server.run("interact Bob " + stand), "[Bob] Je moet aan Alice vragen", "PlayerInteractAtEntityEvent cancelled");
		assertHas(server.run("gamemode Bob creative", "interact Bob " + frame), "PlayerInteractEntityEvent allowed");
	}

	@Test
	void job14BucketsExplosionsLiquidsAndPistonsAreHeldBack() {
		server.run("join Alice", "block 5 64 5 STONE", "block 1 70 1 WATER", "block 2 70 1 DIRT");
		assertHas(server.run("bucket Alice empty 1 64 1", "bucket Alice fill 1 64 1"), "PlayerBucketEmptyEvent cancelled", "PlayerBucketFillEvent cancelled");
		assertHas(server.run("explode 5 64 5"), "EntityExplodeEvent cancelled");
		// Sideways flow is held back within the same chunk, while flowing straight down is
		// allowed.
		assertHas(server.run("flow 1 70 1 2 70 1"), "BlockFromToEvent cancelled");
		assertHas(server.run("flow 1 70 1 1 69 1"), "BlockFromToEvent allowed");
		server.run("block 15 64 0 PISTON_BASE", "block 16 64 0 STONE", "block 14 64 0 STONE");
		// Chunks are 16 blocks wide. Pushing east moves the stone at x 16, in chunk 1, away from a
		// piston in chunk 0 and is cancelled; pushing west stays within chunk 0.
		assertHas(server.run("piston 15 64 0 push east"), "BlockPistonExtendEvent cancelled");
		assertHas(server.run("piston 15 64 0 push west"), "BlockPistonExtendEvent allowed");
		server.run("block 30 64 0 PISTON_BASE", "block 31 64 0 STONE");
		// Piston and stone both lie in chunk 1, which spans x 16 to 31. Even so, this push would
		// move the stone to x 32 in chunk 2, and it is cancelled.
		assertHas(server.run("piston 30 64 0 push east"), "BlockPistonExtendEvent cancelled");
	}

	@Test
	void job15TheUnlocksShowTheJobsEntriesByLevelAndClicksTakeNothing() {
		server.joinAs("Alice", 10);
		String unlocks = server.run("Alice: /unlocks", "look Alice");
		// Entries are listed with the level that unlocks each one, from 1 up to the last at 80.
		assertHas(unlocks, "[Alice] menu: Unlocks voor Mijnwerker", "  0: SKULL_ITEM:0 x1 'Mijnwerker skull' Je kan dit vanaf level 1\n",
				"BEDROCK:0 x1 '???' Je kan dit vanaf level 80\n[look] tab list");
		// The click is cancelled, so the skull stays in the menu and the inventory keeps only the
		// starting tools.
		assertHas(server.run("click Alice 0", "look Alice"), "InventoryClickEvent cancelled", "  0: SKULL_ITEM:0 x1 'Mijnwerker skull'",
				"inventory: 0: WOOD_SPADE:0 x1; 1: WOOD_PICKAXE:0 x1;\n");
		assertHas(server.run("Alice: /unlocks2"), "[Alice] Je kan geen secondery beroep");
	}

	@Test
	void job16ABoosterFromTheConsoleMultipliesPoints() {
		server.joinAs("Alice", 10);
		server.run("Alice: /claim", "booster give Alice 2 1", "tick 300", "block 2 64 2 DIRT");
		assertHas(server.run("Alice: /booster", "look Alice"), "  11: EXP_BOTTLE:0 x1 '2x Booster'", "  13: EXP_BOTTLE:0 x1 '3x Booster'",
				"  15: EXP_BOTTLE:0 x1 '4x Booster'");
		assertHas(server.run("click Alice 11"), "[broadcast] Alice heeft een booster van 2x geactiveerd");
		assertHas(server.run("click Alice 11"), "[Alice] Er is al een booster in werking");
		// Doubled, the dirt block's 6 points take 12 off the 50 remaining, leaving 38.
		assertHas(server.run("break Alice 2 64 2", "tick 20", "look Alice"), "|  &738\n");
	}

	@Test
	void job17ATeamOfANewLeaderOutlivesARestartAndItsLeaderDisbandsIt() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		server.joinAs("Carol", 11);
		// Carol makes a team of her own before accepting, so Alice's invite is refused to her.
		server.run("Alice: /team create", "Alice: /team invite Bob", "Alice: /team invite Carol", "Carol: /team create");
		assertHas(server.run("Carol: /team accept Alice"), "[Carol] Je zit al in een team");
		assertHas(server.run("Bob: /team accept Alice"), "[Alice] Bob heeft jouw team gejoint");
		server.restart();
		server.run("join Alice", "join Bob");
		assertHas(server.run("Alice: /team manager", "click Alice 11", "look Alice"), "[Alice] menu: Team manager - Leden", "(head of Bob)");
		assertHas(server.run("Bob: /team leave"), "[Alice] Bob is uit je team gegaan");
		// Bob rejoins the team and goes offline, so the leader's leave disbands a team that has an
		// offline member. After a restart his file must read Team: Geen, and the team file named
		// by Alice's UUID must be gone.
		server.run("Alice: /team invite Bob", "Bob: /team accept Alice", "quit Bob");
		String disband = server.run("Alice: /team leave");
		assertHas(disband, "[Alice] Je team is verwijderd");
		assertHasNot(disband, "error");
		server.restart();
		assertHas(server.file(data("Bob")), "Team: Geen");
		assertFalse(Files.exists(server.folder.resolve("plugins/MineNation/Teams/" + uuid("Alice") + ".yml")));
	}

	@Test
	void job18AnOpSetsAPlayersDataThroughTheOverview() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		assertHas(server.run("minenation reload", "minenation setPerms Alice"), "[console] Reload is gelukt", "[console] true");
		assertHasNot(server.run("Bob: /minenation userdata Alice"), "menu");
		server.run("op Bob");
		assertHas(server.run("Bob: /minenation userdata Alice"), "[Bob] menu: Alice's playerData");
		// The clicks walk the overview's pages. Together with the clicks below they set MaxClaims
		// 3, the job Houthakker, Level 2 and a GREEN name, which Alice's quit saves.
		assertHas(server.run("click Bob 15", "click Bob 4", "look Bob"), "  13: EXP_BOTTLE:0 x1 'MaxClaims: 3'");
		assertHas(server.run("Bob: /minenation userdata Alice", "click Bob 11", "click Bob 12", "click Bob 11"),
				"[Alice] title: Je hebt nu de baan | Houthakker");
		server.run("Bob: /minenation userdata Alice", "click Bob 12", "click Bob 3");
		server.run("Bob: /minenation userdata Alice", "click Bob 14", "click Bob 5", "quit Alice");
		assertHas(server.file(data("Alice")), "Baan: Houthakker", "Level: 2", "MaxClaims: 3", "Naam: GREEN", "HasPerms: true");
	}

	@Test
	void job19ThePingShowsTheMotdAndARunningBooster() {
		server.run("join Alice");
		assertHas(server.run("ping"), "[ping] -+=MineNation=+- Nu open! /   (1/2 players)");
		server.joinAs("Bob", 10);
		server.run("booster give Bob 4 1", "Bob: /booster", "click Bob 15");
		// In both pings the maximum shown is one more than the number of players online.
		assertHas(server.run("ping"), "[ping] -+=MineNation=+- Nu open! / Er is een booster van 4x bezig (2/3 players)");
	}

	@Test
	void job20EachSecondTheTimerCountsDownAndTheSidebarMapsTheClaims() throws Exception {
		server.joinAs("Alice", 10);
		server.joinAs("Bob", 12);
		// Alice owns chunk 0,0. Bob claims chunks 1,0 and 0,1 and adds Alice to the latter, which
		// puts several claims around Alice on the map.
		server.run("Alice: /claim", "tp Bob 20 64 1", "Bob: /claim", "tp Bob 1 64 20", "Bob: /claim", "Bob: /chunk add Alice");
		// After one second 14 seconds remain, and after 300 ticks in all the timer reads Ready.
		assertHas(server.run("tick 20"), "[Alice] title:  | 14 seconden");
		assertHas(server.run("tick 280"), "[Alice] title:  | Ready");
		assertHas(server.run("look Alice"), "| Beroep:\n  |  &7Mijnwerker\n", "| Level:\n", "| Punten resterend:\n",
				"|  &a&6⬜ &6⬜ &4⬛ &6⬜ &6⬜ \n", "|  &e&6⬜ &6⬜ &a⬤ &9⬛ &6⬜ \n");
		// tick 6000, five minutes, gets the data into the file while Alice stays online.
		server.run("block 2 64 2 DIRT", "break Alice 2 64 2", "tick 6000");
		assertHas(server.file(data("Alice")), "Punten: 44");
		server.edit(data("Alice"), "Level", 2, "Punten", 2);
		// The edit left Alice offline, so she rejoins, and both Level and Punten resterend show 2.
		assertHas(server.run("join Alice", "tick 20", "look Alice"), "| Level:\n  |   &72\n  |  \n  | Punten resterend:\n  |  &72\n");
	}
}
