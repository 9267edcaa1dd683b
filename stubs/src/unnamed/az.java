package unnamed;

/**
 * Stand-in for the support library's IntentCompat implementation for API 15 (obfuscated as az).
 */
class az extends ay {
}
