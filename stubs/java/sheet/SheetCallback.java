// Stand-in for an obfuscated material internal: a bottom sheet state callback.
package sheet;

/** Told about the sheet's changes. */
public abstract class SheetCallback {
}
