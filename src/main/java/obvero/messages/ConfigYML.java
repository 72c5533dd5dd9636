package obvero.messages;

import ixdator.ec.com.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The single manager of config.yml in the plugin's data folder, kept in main.configfile and
 * main.configcustom.
 */
public class ConfigYML {
    private static final ConfigYML manager = new ConfigYML();

    public static ConfigYML getManager() {
        return manager;
    }

    /** Saves the default file from the jar when there is none in the data folder, then loads it. */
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
