// Stand-in for the Minecraft server's plug-in API: loads a plug-in as a server does (its
// plugin.yml, its main class in a class loader of its own, its commands, its data folder
// plugins/<name>), enables and disables it, and delivers each event to the @EventHandler methods
// that take its own class (as a server's handler lists do, not those of a class it extends), unless
// their plug-in is disabled. A handler that throws is reported and the others still run.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();
	private final List<JavaPlugin> owners = new ArrayList<>();
	private final Set<JavaPlugin> disabled = new HashSet<>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Loads the plug-in in a jar (or a folder of classes) and enables it. */
	public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new PluginClassLoader(file.toURI().toURL());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(Bukkit.getServer(), name, new File(new File(Bukkit.getServer().getFolder(), "plugins"), name));
		plugins.put(name, plugin);
		if (description.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				Bukkit.getServer().registerCommand(new Command(command.toString()));
			}
		}
		Bukkit.getServer().print("[console] Enabling " + name + " v" + description.get("version"));
		// Enables at once; Bukkit's loadPlugin only loads, leaving that to enablePlugin.
		plugin.onEnable();
		return plugin;
	}

	/** As a server does: each plug-in is marked disabled, so it gets no more events, then told. */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			Bukkit.getServer().print("[console] Disabling " + plugin.getName());
			disabled.add(plugin);
			// Its scheduled tasks keep running here, unlike Bukkit.
			plugin.onDisable();
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Handlers run in registration order and get cancelled events too; Bukkit orders by
			// priority and honours ignoreCancelled.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
				owners.add(plugin);
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0] != event.getClass() || disabled.contains(owners.get(i))) continue;
			try {
				handlers.get(i).invoke(listeners.get(i), event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				Bukkit.getServer().print("[console] Could not pass " + event.getClass().getSimpleName() + " to "
						+ listeners.get(i).getClass().getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0]);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}

	/** Looks in the plug-in's own file first; the plug-in API and Java come from the server. */
	private static class PluginClassLoader extends URLClassLoader {
		PluginClassLoader(URL url) {
			super(new URL[] { url }, PluginManager.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && !name.startsWith("org.bukkit.") && !name.startsWith("java")) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						// not the plug-in's own: the server has it
					}
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}
	}
}
