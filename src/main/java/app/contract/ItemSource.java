/*
 * Empty marker type that ItemRepository implements and AppContainer holds.
 */
package app.contract;

public interface ItemSource {
}
