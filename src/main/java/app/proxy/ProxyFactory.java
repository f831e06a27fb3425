/*
 * Builds dynamic proxies for an interface and forwards their calls to a delegate that may live in
 * another class loader. DelegatingHandler re-resolves each called method in the delegate's loader
 * by declaring-class name, method name and parameter types, then invokes it on the delegate.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import features.ProxyDelegate;

public final class ProxyFactory {

    /**
     * A null handler gives null instead of a proxy; the proxy is defined in this class's loader
     * and implements only service.
     */
    public static <T> T newProxy(final Class<T> service, final InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return service.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class<?>[]{service}, handler));
    }

    public static final class DelegatingHandler implements InvocationHandler {

        public final Object delegate;

        public DelegatingHandler(final ProxyDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object invoke(
                final Object proxy,
                final Method method,
                final Object[] args
        ) throws Throwable {
            // Looking the class up by name in the delegate's loader finds the matching declaration
            // even when that loader has its own copy of the interface; the true argument also
            // initializes that class.
            final ClassLoader classLoader = delegate.getClass().getClassLoader();
            try {
                final Class<?> intrpitrClass = Class.forName(
                        method.getDeclaringClass().getName(), true, classLoader
                );
                final Class<?>[] argTypes = method.getParameterTypes();
                final Method intrpitrMethod = intrpitrClass.getDeclaredMethod(
                        method.getName(), argTypes
                );
                return intrpitrMethod.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
