package net.milkbowl.vault.permission;

/** Stand-in for Vault's Permission service type; nothing registers a provider unless a caller does. */
public abstract class Permission {
}
