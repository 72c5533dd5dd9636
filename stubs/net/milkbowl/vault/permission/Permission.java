package net.milkbowl.vault.permission;

/** Stand-in for Vault's Permission. */
public abstract class Permission {
}
