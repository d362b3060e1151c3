/*
 * Checks two plugin contracts: PluginUiBridge is a create-once holder whose get fails before
 * create and then keeps the first instance, and PluginOption equality ignores every field but the
 * id.
 */
package com.ralvovio.plugin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class PluginTest {
    @Test
    fun uiBridgeThrowsBeforeCreateAndKeepsTheFirst() {
        // This check relies on no create having run earlier in the process, since the bridge keeps
        // its instance after create.
        assertThrows(IllegalStateException::class.java) { PluginUiBridge.get }
        val first = PluginUiBridge.create(UiBridgeComponents(String::class.java))
        PluginUiBridge.create(UiBridgeComponents(Int::class.java))
        assertSame(first, PluginUiBridge.get)
        assertEquals(String::class.java, PluginUiBridge.get.bridgeComponents.activityClass)
    }

    @Test
    fun optionsAreEqualByIdOnly() {
        assertEquals(PluginOption("net", "Network"), PluginOption("net", "Calls", 7))
        assertNotEquals(PluginOption("net", "Network"), PluginOption("crash", "Network"))
    }
}
