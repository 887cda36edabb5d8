package com.intellij.dfa.analysis.rml.intellij

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.openapi.vfs.readText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HighlightingInCommentsUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun checksEveryFileAndListsAllMismatchesButSkippedLinesInOneError() {
        val files = listOf("a.kt" to "\n", "b.kt" to "\r\n").map { (name, lineEnd) ->
            folder.newFile(name).apply { writeText("x // Inspection: one${lineEnd}y${lineEnd}z // Inspection: three$lineEnd") }
        }.map { VfsUtil.findFileByIoFile(it, false)!! }
        fun check(skipLines: List<Pair<String, Int>>, vararg reported: Pair<String, String>) =
            testHighlightingsInComments(files, skipLines, Project(folder.root.path)) { file ->
                reported.map { (word, description) -> HighlightingInfo(file.readText().indexOf(word), description) }
            }
        check(listOf(), "x" to "one", "z" to "three")
        val error = assertThrows(AssertionError::class.java) { check(listOf("b.kt" to 3), "x" to "one", "y" to "two", "z" to "four") }
        // Paths in the message begin with the project folder's own name, so they are relative to
        // its parent.
        val directory = folder.root.name
        assertEquals("""
Annotations not found in $directory/a.kt:
Line 3: Not reported: "three"
Non expected annotations in $directory/a.kt:
Line 2: Non expected: "two"
Line 3: Non expected: "four"
Non expected annotations in $directory/b.kt:
Line 2: Non expected: "two"""", error.message)
    }
}
