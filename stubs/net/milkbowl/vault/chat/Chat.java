package net.milkbowl.vault.chat;

/** Stand-in for Vault's Chat service type; nothing registers a provider unless a caller does. */
public abstract class Chat {
}
