/*
 * Reads analysis feature flags from the IntelliJ registry on every access, so a changed flag
 * applies at the next read.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.openapi.util.registry.Registry

object DfaRegistry {
    @JvmStatic
    val isLogEnabled: Boolean
        get() {
            return Registry.`is`("dfa.analysis.rml.log", false)
        }

    val shouldCleanDiskStorage: Boolean
        get() = Registry.`is`("dfa.analysis.rml.should.clean.disk.storage")
}
