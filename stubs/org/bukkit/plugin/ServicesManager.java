package org.bukkit.plugin;

/** Stand-in for Bukkit's ServicesManager. */
public interface ServicesManager {
    <T> void register(Class<T> service, T provider);

    /** Gives null when no provider is registered for the service. */
    <T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
