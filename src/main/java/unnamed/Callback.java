package unnamed;

/**
 * The version-specific part of TaskStackBuilder, chosen once at class load.
 */
interface Callback {
}
