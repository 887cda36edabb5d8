// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.editor

class Document(text: CharSequence) {
    private val lineStartOffsets = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }

    /**
     * Offsets outside the text give -1 or the last line here, where the platform's Document
     * throws.
     */
    fun getLineNumber(offset: Int): Int = lineStartOffsets.indexOfLast { it <= offset }

    fun getLineStartOffset(line: Int): Int = lineStartOffsets[line]
}
