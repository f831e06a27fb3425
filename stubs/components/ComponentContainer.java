// Stands in for the component runtime's container that factories are handed.
package components;

public interface ComponentContainer {
}
