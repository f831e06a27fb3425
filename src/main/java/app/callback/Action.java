/*
 * Declares a callback with one method, execute, that takes no arguments and returns nothing.
 */
package app.callback;

public interface Action<T> {
	void execute();
}
