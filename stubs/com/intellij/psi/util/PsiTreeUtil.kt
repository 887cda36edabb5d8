// Stand-in for the IntelliJ Platform API.
package com.intellij.psi.util

import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

object PsiTreeUtil {
    /**
     * Checks only the file and its direct children for an exact range, unlike the platform, which
     * searches the whole tree at startOffset.
     */
    fun <T : PsiElement> findElementOfClassAtRange(file: PsiFile, startOffset: Int, endOffset: Int, aClass: Class<T>): T? =
        (file.children + file).firstOrNull { aClass.isInstance(it) && it.textRange == TextRange(startOffset, endOffset) }?.let(aClass::cast)
}

val PsiElement.startOffset: Int get() = textRange.startOffset

val PsiElement.endOffset: Int get() = textRange.endOffset
