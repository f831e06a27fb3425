// Stands in for the library's platform implementation type that app.platform.SdkAwareFactory returns.
package platformimpl;

public interface PlatformImpl {
}
