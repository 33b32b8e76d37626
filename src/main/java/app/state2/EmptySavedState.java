package app.state2;

/**
 * The saved state with no parent state; SavedStateBase.EMPTY_STATE is its one instance.
 */
public final class EmptySavedState extends SavedStateBase {
}
