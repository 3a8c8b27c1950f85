// Stand-in for the Minecraft server's plug-in API: a command from a plug-in's plugin.yml.
package org.bukkit.command;

public class Command {
	private final String name;
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// No executor gives false; Bukkit's PluginCommand falls back to the plugin's onCommand.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
