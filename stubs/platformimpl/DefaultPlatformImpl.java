// Stands in for the library's platform implementation for known SDK levels below 34.
package platformimpl;

public final class DefaultPlatformImpl implements PlatformImpl {
}
