/*
 * Holds the single MapViewHolder, built when the JVM first initializes this class.
 */
package unnamed;

class InstanceHolder {
    static final MapViewHolder instance = new MapViewHolder();

    InstanceHolder() {
    }
}
