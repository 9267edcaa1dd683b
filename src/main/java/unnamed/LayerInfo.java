/*
 * Holds only a layer id string, public and null until set.
 */
package unnamed;

/**
 * The map layer that was tapped.
 */
public class LayerInfo {
    public String layerId;
}
