package net.milkbowl.vault.chat;

/** Stand-in for Vault's Chat. */
public abstract class Chat {
}
