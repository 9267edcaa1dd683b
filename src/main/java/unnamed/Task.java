package unnamed;

/**
 * A unit of work that a TaskCallback builds and is told about.
 */
public class Task {
}
