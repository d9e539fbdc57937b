/*
 * Empty interface that AppContainer stores as its uiExecutor field.
 */
package app.contract.callback;

public interface MainThreadRunner {
}
