/*
 * Loads messages.yml from the plug-in's data folder into main's static messagesFile and
 * messagescustom fields through ConfigYML.load, which first copies the jar's default when the file
 * is absent. reloadmessages reads again the path that createmessages stored.
 */
package obvero.messages;

import ixdator.ec.com.main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/** Manages messages.yml in the data folder, kept in main's static fields. */
public class MessagesYML {
    private static final MessagesYML manager = new MessagesYML();

    public static MessagesYML getManager() {
        return manager;
    }

    public void createmessages() {
        main.messagesFile = new File(main.getInstance().getDataFolder(), "messages.yml");
        main.messagescustom = ConfigYML.load(main.messagesFile);
    }

    public FileConfiguration messages() {
        return main.messagescustom;
    }

    public void reloadmessages() {
        main.messagescustom = ConfigYML.load(main.messagesFile);
    }
}
