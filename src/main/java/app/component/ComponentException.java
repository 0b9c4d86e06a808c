package app.component;

/**
 * Thrown by a ComponentQuery that does not apply a component state.
 */
public class ComponentException extends Exception {
}
