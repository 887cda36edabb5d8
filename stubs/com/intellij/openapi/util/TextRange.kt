// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.util

/**
 * No range check, unlike the platform's TextRange, which asserts 0 ≤ start ≤ end.
 */
data class TextRange(val startOffset: Int, val endOffset: Int) {
    companion object {
        fun create(startOffset: Int, endOffset: Int) = TextRange(startOffset, endOffset)
    }
}
