package app.constraint;

/**
 * The group of runs a run is laid out with.
 */
public class WidgetContainer {
}
