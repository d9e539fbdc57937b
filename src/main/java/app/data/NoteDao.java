/*
 * Abstract base type for note data access. NoteDaoImpl extends it with the actual statements.
 */
package app.data;

public abstract class NoteDao {}
