// Stands in for the library's base factory that picks a platform implementation.
package platformbase;

import platformimpl.PlatformImpl;

public abstract class BasePlatformFactory {
    public abstract PlatformImpl createPlatformImpl();
}
