// Stands in for the component runtime's factory that provides a scheduled executor from a container.
package components;

public interface ComponentFactory {
    Object provideScheduledExecutor(ComponentContainer container);
}
