/*
 * Checks that both DfaRegistry flags read false by default and true once system properties named
 * after their registry keys are set. The finally block clears the properties so other tests see
 * the defaults.
 */
package com.intellij.dfa.analysis.rml.intellij

import org.junit.Assert.assertEquals
import org.junit.Test

class DfaRegistryTest {
    @Test
    fun flagsAreDeclaredOrDefaultUntilPropertiesSetThem() {
        val keys = listOf("dfa.analysis.rml.log", "dfa.analysis.rml.should.clean.disk.storage")
        val flags = { listOf(DfaRegistry.isLogEnabled, DfaRegistry.shouldCleanDiskStorage) }
        assertEquals(listOf(false, false), flags())
        try {
            keys.forEach { System.setProperty(it, "true") }
            assertEquals(listOf(true, true), flags())
        } finally {
            keys.forEach { System.clearProperty(it) }
        }
    }
}
