// Stand-in for the IntelliJ Platform API.
package com.intellij.psi

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.readText
import java.io.File

abstract class PsiElement(val textRange: TextRange) {
    abstract val containingFile: PsiFile
    open val project: Project get() = containingFile.project
}

class PsiFile(override val project: Project, val virtualFile: VirtualFile, val text: String) : PsiElement(TextRange(0, text.length)) {
    override val containingFile: PsiFile get() = this
    // One named element for each word
    val children = Regex("\\w+").findAll(text).map { PsiNamedElement(this, it.value, TextRange(it.range.first, it.range.last + 1)) }.toList()
}

class PsiNamedElement(override val containingFile: PsiFile, val name: String?, textRange: TextRange) : PsiElement(textRange)

/**
 * getInstance and findFile build new objects on every call, while the platform returns one
 * PsiManager per project and a cached PsiFile.
 */
class PsiManager(private val project: Project) {
    fun findFile(file: VirtualFile): PsiFile? = if (File(file.path).isFile) PsiFile(project, file, file.readText()) else null

    companion object {
        fun getInstance(project: Project) = PsiManager(project)
    }
}

object PsiDocumentManager {
    fun getInstance(project: Project) = this

    fun getDocument(file: PsiFile): Document? = Document(file.text)
}
