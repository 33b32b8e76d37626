package app.constraint;

/**
 * A member of a layout's dependency graph: a run, or one of its nodes.
 */
public interface RunDependency {
}
