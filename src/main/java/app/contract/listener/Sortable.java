/*
 * Empty interface that declares no methods.
 */
package app.contract.listener;

public interface Sortable {
}
