package obvero.messages;

import ixdator.ec.com.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Manages config.yml in the data folder, kept in main's static fields. */
public class ConfigYML {
    private static final ConfigYML manager = new ConfigYML();

    public static ConfigYML getManager() {
        return manager;
    }

    /** Saves the jar's default file when it is missing, then loads it. */
    static FileConfiguration load(File file) {
        if (!file.exists()) {
            main.getInstance().saveResource(file.getName(), false);
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    public void createconfig() {
        main.configfile = new File(main.getInstance().getDataFolder(), "config.yml");
        main.configcustom = load(main.configfile);
    }

    public FileConfiguration Configuration() {
        return main.configcustom;
    }

    public void reloadconfig() {
        main.configcustom = load(main.configfile);
    }
}
