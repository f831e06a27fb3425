// Stands in for the library's platform implementation for API 34 and above or an unknown level.
package platformmodern;

public final class ModernPlatformImpl implements platformimpl.PlatformImpl {
}
