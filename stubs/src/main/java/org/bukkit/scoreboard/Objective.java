// Stand-in for the Minecraft server's plug-in API: a titled list of entries, each with a score;
// the sidebar shows the entries from the highest score down.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private DisplaySlot slot;
	private String displayName = "";

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(score -> scores.put(entry, score));
	}

	public List<String> getEntries() {
		List<String> entries = new ArrayList<>(scores.keySet());
		entries.sort((a, b) -> scores.get(b) - scores.get(a));
		return entries;
	}
}
