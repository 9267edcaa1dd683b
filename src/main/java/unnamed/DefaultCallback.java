/*
 * Callback implementation with no members of its own beyond an empty constructor.
 */
package unnamed;

class DefaultCallback implements Callback {
    DefaultCallback() {
    }
}
