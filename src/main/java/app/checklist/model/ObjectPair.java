/*
 * Holds two fixed references; UndoableItemList stores the state before a change as first and the
 * state after it as second.
 */
package app.checklist.model;

public class ObjectPair {
  public final Object second;
  public final Object first;

  public ObjectPair(Object first, Object second) {
    this.second = second;
    this.first = first;
  }

}
