/*
 * Finds every generated binding class under target/classes whose folder is named databinding and
 * whose file name ends in Binding.class. It loads each one by name and calls its static inflate
 * through reflection, using an inflater from a Robolectric AppCompatActivity, so each layout
 * inflates against that activity's theme. Every failure is collected as one line instead of
 * stopping at the first. The test prints the count, then fails if any line remains or if too few
 * bindings were found.
 */
package com.prilelor.newenergyandroid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every layout inflates through its binding class, in an activity with the app's theme: no id or view type is missing. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val root = File("target/classes")
        // The class name is the path relative to target/classes with separators turned into dots,
        // so com/prilelor/x/databinding/FooBinding.class becomes
        // com.prilelor.x.databinding.FooBinding. The prefix filter drops bindings from other
        // packages.
        val names = root.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { it.startsWith("com.prilelor.") }.sorted().toList()
        val failures = names.mapNotNull { name ->
            val cls = Class.forName(name)
            try {
                // Bindings with a one-argument inflate take only the inflater. The others are
                // called through the (inflater, parent) form, with a fresh FrameLayout as the
                // parent.
                val one = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                if (one != null) one.invoke(null, inflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                // The report joins the first line of the thrown exception's message with the type
                // and message of the deepest cause in its chain.
                val c = generateSequence(e.targetException) { it.cause }.last()
                "${cls.simpleName}: ${e.targetException.message?.lineSequence()?.first()} <- ${c.javaClass.simpleName}: ${c.message}"
            }
        }
        println("inflated ${names.size - failures.size} of ${names.size}\n" + failures.joinToString("\n"))
        // The lower bound catches an empty or wrong classes folder, where an empty failure list
        // would otherwise pass.
        assertTrue("bindings found: ${names.size}", names.size > 600)
        // Comparing against an empty string puts every failure line in the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
