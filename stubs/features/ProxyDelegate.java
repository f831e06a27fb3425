// Stands in for the library's marker type of an object that app.proxy.ProxyFactory forwards proxied calls to.
package features;

public interface ProxyDelegate {
}
