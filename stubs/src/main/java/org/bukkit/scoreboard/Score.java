// Stand-in for the Minecraft server's plug-in API: one entry's score in an objective.
package org.bukkit.scoreboard;

import java.util.function.IntConsumer;

public class Score {
	private final IntConsumer setter;

	Score(IntConsumer setter) {
		this.setter = setter;
	}

	public void setScore(int score) {
		setter.accept(score);
	}
}
