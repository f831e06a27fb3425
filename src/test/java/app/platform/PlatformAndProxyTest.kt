/*
 * Checks that SdkAwareFactory picks ModernPlatformImpl when the reported SDK is 35, and that a
 * ProxyFactory proxy forwards Greeter calls to its delegate.
 */
package app.platform

import app.proxy.ProxyFactory
import features.ProxyDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platformmodern.ModernPlatformImpl

interface Greeter {
    fun greet(name: String, times: Int): String
    fun fail()
}

class GreeterDelegate : Greeter, ProxyDelegate {
    override fun greet(name: String, times: Int) = "hi $name".repeat(times)
    override fun fail() = throw IllegalStateException("delegate failed")
}

@RunWith(RobolectricTestRunner::class)
class PlatformAndProxyTest {
    @Test
    fun sdk35GetsTheModernImplementation() {
        assertEquals(35, SdkAwareFactory.SdkVersion.sdkInt)
        assertTrue(SdkAwareFactory().createPlatformImpl() is ModernPlatformImpl)
    }

    @Test
    fun delegatingHandlerForwardsCallsAndTheirErrors() {
        val greeter = ProxyFactory.newProxy(Greeter::class.java, ProxyFactory.DelegatingHandler(GreeterDelegate()))
        // greet repeats "hi pa" twice, with no separator.
        assertEquals("hi pahi pa", greeter.greet("pa", 2))
        // An exception from the delegate comes out of the proxy with the same type and message,
        // not wrapped.
        assertEquals("delegate failed", assertThrows(IllegalStateException::class.java) { greeter.fail() }.message)
        // With no handler, newProxy returns null rather than a proxy.
        assertNull(ProxyFactory.newProxy(Greeter::class.java, null))
    }
}
