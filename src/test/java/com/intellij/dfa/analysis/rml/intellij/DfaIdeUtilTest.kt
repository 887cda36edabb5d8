/*
 * Tests the file lookup and location helpers on a real temporary project, in which a.kt has one
 * element per word. The project and element are lazy because TemporaryFolder only creates its
 * folder once the rule starts, after construction.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.dfa.analysis.rml.attributes.Attribute
import com.intellij.dfa.analysis.rml.ir.IrLocation
import com.intellij.dfa.analysis.rml.ir.IrLocationKind
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiManager
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class DfaIdeUtilTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val project by lazy { Project(folder.newFolder("project").path) }

    // The word "dd" starts at offset 25 on zero-based line 2, which starts at 20
    private val element by lazy {
        File(project.basePath, "a.kt").writeText("aaaaaaaaa\nbbbbbbbbb\ncccc dd\n")
        // Index 3 picks the fourth word, dd, after the two full lines and cccc.
        PsiManager.getInstance(project).findFile(getVirtualFile(project, "a.kt")!!)!!.children[3]
    }

    @Test
    fun findsFileAsGivenInProjectDirectoryAndInItsParentOnlyInUnitTestMode() {
        val file = element.containingFile.virtualFile
        val outside = folder.newFile("b.kt").path
        // The absolute path and a.kt relative to the project directory both find the file, but
        // b.kt sits in the project's parent and is not found outside unit-test mode.
        assertEquals(listOf(file, file, null), listOf(file.path, "a.kt", "b.kt").map { getVirtualFile(project, it) })
        // The flag is global on the application object, so the finally block resets it for later
        // tests.
        ApplicationManager.getApplication().isUnitTestMode = true
        try {
            assertEquals(outside, getVirtualFile(project, "b.kt")?.path)
        } finally {
            ApplicationManager.getApplication().isUnitTestMode = false
        }
    }

    @Test
    fun locatesAndNamesElementAndMapsLocationBackOnlyToExactSpan() {
        val file = element.containingFile.virtualFile
        val location = IrLocation(file.path, 25, 27, 3, 6, IrLocationKind.UNSPECIFIED, listOf())
        assertEquals(location, element.getLocation())
        // The attribute's value is the location's toString and its name is the element's name.
        assertEquals(Attribute(location.toString(), "dd"), element.attribute)
        assertEquals(file, location.getVirtualFile(project))
        assertEquals(listOf(element.textRange, element.textRange), listOf(location.getRange(), location.restoreElement(project)?.textRange))
        // Ending at 26 covers only one d, which matches no element, so restoring gives null rather
        // than a nearby element.
        assertNull(location.copy(offset2 = 26).restoreElement(project))
        assertNull(location.copy(filePath = "missing.kt").restoreElement(project))
    }
}
