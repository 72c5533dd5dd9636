/*
 * Runs the plug-in end to end on ConsoleServer, feeding console lines such as "join Steve" and
 * searching the captured output. A static https handler answers with update, or refuses to connect
 * while update is null, so the update check runs without a network. Each test starts with update
 * null and neither YAML file present, so enable copies fresh defaults.
 */
package ixdator.ec.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.junit.jupiter.api.*;

import standin.ConsoleServer;

/** Runs the plug-in on the stand-in server; the update URL answers update, or fails on null. */
class JoinLinksTest {
    /**
     * Static because the handler that reads it is installed once for the whole JVM;
     * setURLStreamHandlerFactory throws an Error if called a second time.
     */
    static String update;

    static {
        // Returning null for every other protocol leaves them on the JDK's own handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL url) throws IOException {
                if (update == null) {
                    throw new ConnectException();
                }
                return new HttpURLConnection(url) {
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(update.getBytes());
                    }
                    public void connect() {}
                    public void disconnect() {}
                    public boolean usingProxy() {
                        return false;
                    }
                };
            }
        });
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ConsoleServer server = new ConsoleServer(new PrintStream(out, true, UTF_8));
    /**
     * Relative to the working directory, these match the data folder plugins/<name> while
     * plugin.yml names the plug-in JoinLinks.
     */
    Path config = Path.of("plugins/JoinLinks/config.yml"), messages = config.resolveSibling("messages.yml");

    @BeforeEach
    void clean() throws Exception {
        // Clearing both files keeps one test's messages.yml edit from reaching the next test.
        update = null;
        Files.deleteIfExists(config);
        Files.deleteIfExists(messages);
    }

    /**
     * Returns all output since the server was made, not just the output for these lines, which is
     * why run() with no lines reads what enable printed.
     */
    String run(String... lines) throws Exception {
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString(UTF_8);
    }

    static void has(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part);
        }
    }

    String enableAndEditMessages(String... lines) throws Exception {
        server.enable();
        // The edit lands after enable has loaded the file, so the plug-in shows &6Welcome until a
        // reload reads &6Hello.
        Files.writeString(messages, Files.readString(messages).replace("&6Welcome", "&6Hello"));
        return run(lines);
    }

    @Test
    void enableWritesDefaultFilesAfterFailedUpdateCheck() throws Exception {
        server.enable();
        has(run(), "version 1.0.0", "Error checking update.");
        assertTrue(Files.exists(config) && Files.exists(messages));
    }

    @Test
    void updateCheckNoticesOtherVersion() throws Exception {
        update = "9.9";
        server.enable();
        has(run(), "new version available .. §e(§79.9§e)");
    }

    @Test
    void joinSendsWelcomeLinesLinksAndTitle() throws Exception {
        server.enable();
        has(run("join Steve"), "[Steve] §6▋ §eWelcome, §bSteve§e! ❤", "[Steve] §7◀ ▶ Have fun, Steve! ◉", "\"https://example.com\"", ".com/store", ".com/twitter", ".com/discord", "§7Talk with us", "\"§a» Website « \"", "[Steve] title: §6Welcome subtitle: §eSteve");
    }

    @Test
    void joinAndLeaveMessagesReplaceServers() throws Exception {
        server.enable();
        has(run("join Steve", "join Alex", "quit Steve"), "[Steve] §a+ §7Steve", "[Alex] §c- §7Steve");
        assertFalse(run().contains(" the game"));
    }

    @Test
    void reloadCommandReadsEditedMessages() throws Exception {
        has(enableAndEditMessages("join Alex", "/JoinSocialLinks reload", "join Steve"), "[Alex] title: §6Welcome", "[Steve] title: §6Hello", "§6Files reloaded.");
    }

    @Test
    void commandWithoutReloadShowsUsageAndReloadsNothing() throws Exception {
        String text = enableAndEditMessages("/JoinSocialLinks", "/JoinSocialLinks help", "join Steve");
        // Three pieces mean the usage line came exactly twice, once for no argument and once for
        // help; it is not trailing, since the join Steve output follows it.
        assertEquals(3, text.split("Usage: /JoinSocialLinks reload").length);
        has(text, "title: §6Welcome");
    }

    @Test
    void vaultHookFindsRegisteredProviders() throws Exception {
        server.enable();
        // No provider is registered yet, so both hooks fail. The second enable makes a new
        // instance whose static permissions and chat fields point at the registered objects.
        assertFalse(main.getInstance().setupPermissions() || main.getInstance().setupChat());
        Permission permission = new Permission() {};
        Chat chat = new Chat() {};
        server.register(Permission.class, permission);
        server.register(Chat.class, chat);
        server.enable();
        assertTrue(main.permissions == permission && main.chat == chat);
    }

    @Test
    void disablePrintsLine() throws Exception {
        server.enable();
        server.disable();
        has(run(), "¡El plugin se ha desactivado correctamente!");
    }

    @Test
    void existingConfigIsKeptAndFalseGatesSendNothing() throws Exception {
        Files.createDirectories(config.getParent());
        // The pre-written config is kept by enable, and its three false flags must silence the
        // welcome lines, links and title, leaving the server's own join and leave texts.
        Files.writeString(config, "PlayerJoin:\n  MessageJoin: false\nTitlesEnabled:\n  PlayerJoinTitle: false\nJoinAndLeaveMessage:\n  Enabled: false\n");
        server.enable();
        String text = run("join Steve", "quit Steve");
        has(text, "§eSteve joined the game", "§eSteve left the game");
        assertFalse(text.contains("Welcome") || text.contains("example.com") || text.contains("title:"));
    }
}
