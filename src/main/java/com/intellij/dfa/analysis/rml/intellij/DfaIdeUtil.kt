/*
 * Maps analysis locations, which are a file path plus start and end offsets, to IntelliJ files and
 * PSI elements, and builds such locations from PSI elements. A location is resolved in two steps:
 * its path becomes a VirtualFile and then a PsiFile, and the element at its offset range is looked
 * up in that file. In the other direction, the offsets come from the element, and the document
 * supplies a one-based line and column.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.dfa.analysis.rml.attributes.Attribute
import com.intellij.dfa.analysis.rml.ir.IrLocation
import com.intellij.dfa.analysis.rml.ir.IrLocationKind
import com.intellij.dfa.analysis.rml.ir.getIrEmptyLocation
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectUtil
import com.intellij.openapi.util.TextRange
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiManager
import com.intellij.psi.PsiNamedElement
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.psi.util.endOffset
import com.intellij.psi.util.startOffset
import java.io.File
import java.nio.file.Paths

/**
 * Looks up an element of elemClass at the offset1..offset2 range of this location in file, or
 * returns null when none matches.
 */
fun <T : PsiElement> IrLocation.getPsiElement(file: PsiFile, elemClass: Class<T>): T? {
    return PsiTreeUtil.findElementOfClassAtRange(
            file,
            offset1,
            offset2,
            elemClass
    )
}

fun IrLocation.restoreElement(project: Project): PsiElement?{

    // Returns null when the path doesn't resolve to a file; otherwise it accepts any PsiElement
    // class at the range.
    return getPsiFile(project)?.let { getPsiElement(it, PsiElement::class.java) }
}

fun IrLocation.getPsiFile(project: Project): PsiFile? = getVirtualFile(project, this.filePath)
            ?.let {
                PsiManager.getInstance(project).findFile(it)
            }

fun IrLocation.getRange(): TextRange = TextRange.create(offset1, offset2)

fun IrLocation.getVirtualFile(project: Project): VirtualFile? = getVirtualFile(project, this.filePath)

// Tries the path as given, then relative to the project directory and the project base path
fun getVirtualFile(project: Project, path: String): VirtualFile? {
    val nioPath = Paths.get(path)

    // Candidates are tried in order and the first hit wins; this first lookup passes false, so it
    // skips a VFS refresh, while the base-path lookup passes true.
    return VfsUtil.findFile(nioPath, false)
        ?: (ProjectUtil.guessProjectDir(project)?.findFileByRelativePath(path))
        ?: project.basePath?.let { VfsUtil.findFileByIoFile(File(it, path), true) }
        ?: if (ApplicationManager.getApplication().isUnitTestMode) ProjectUtil.guessProjectDir(project)?.parent?.findFileByRelativePath(path) else null
}

fun PsiElement.getLocation(kind: IrLocationKind = IrLocationKind.UNSPECIFIED, locations: Collection<IrLocation> = listOf()): IrLocation {
    val file = containingFile

    val document =
            PsiDocumentManager.getInstance(project).getDocument(file) ?: return getIrEmptyLocation()

    val line = document.getLineNumber(startOffset)
    val column = startOffset - document.getLineStartOffset(line)
    return IrLocation(file.virtualFile.path, startOffset, endOffset, line + 1, column + 1, kind, locations)


}

val PsiNamedElement.attribute: Attribute
    get() = Attribute(this.getLocation().toString(),
                      name)
