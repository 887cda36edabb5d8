/*
 * Test helper that checks the highlightings returned by a callback against "// Inspection:"
 * comments written in each source file. For each file, both sides become sets of zero-based line
 * and message pairs, and lines listed for skipping are removed. Mismatches from all files are
 * collected into one text, and an AssertionError is thrown only if that text is non-empty.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.openapi.vfs.readText
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiManager

fun testHighlightingsInComments(files: List<VirtualFile>, skipLines: List<Pair<String, Int>>, project: Project, highlightings: (VirtualFile) -> List<HighlightingInfo>) =
    buildString {
        files.forEach { file ->
            val linesToSkip = skipLines.filter { pair -> file.path.contains(pair.first) }.map { it.second - 1 }.toSet()
            val actual = getHighlightingsWithLines(file, project, highlightings).filter { it.first !in linesToSkip }
            val expected = getInspectionComments(file).filter { it.first !in linesToSkip }

            // Set comparison ignores order and merges identical messages on the same line.
            append(compareAnnotations(expected.toSet(), actual.toSet(), file.parent.name + "/" + file.name))
        }
    }.let { if (it.isNotEmpty()) throw AssertionError(it) }


private fun compareAnnotations(expected: Set<Pair<Int, String>>, actual: Set<Pair<Int, String>>, fileName: String) =
    buildString {
        if ((expected - actual).isNotEmpty()) {
            append("\nAnnotations not found in $fileName:\n")
            // Adds 1 back so the report shows one-based lines.
            append((expected - actual).joinToString("\n") { (line, relation) ->
                "Line ${line + 1}: Not reported: \"$relation\""
            })
        }
        if ((actual - expected).isNotEmpty()) {
            append("\nNon expected annotations in $fileName:\n")
            append((actual - expected).joinToString("\n") { (line, relation) ->
                "Line ${line + 1}: Non expected: \"$relation\""
            })
        }
    }


private fun getHighlightingsWithLines(file: VirtualFile, project: Project, highlightings: (VirtualFile) -> List<HighlightingInfo>) =
    highlightings(file).mapNotNull {
        // The document is looked up for each highlighting, and highlightings whose file has no PSI
        // file or document are dropped.
        val document = PsiManager.getInstance(project).findFile(file)?.let { psiFile ->
            PsiDocumentManager.getInstance(project).getDocument(psiFile)
        } ?: return@mapNotNull null

        document.getLineNumber(it.startOffset) to it.description
    }

// Collects "// Inspection: <message>" comments as (zero-based line, message) pairs
private fun getInspectionComments(file: VirtualFile): List<Pair<Int, String>> {
    val inspectionCommentPrefix = "Inspection:"
    val result = mutableListOf<Pair<Int, String>>()
    // Splitting on "\n" keeps indexes aligned with document line numbers; any "//" counts, so "x =
    // 1 // Inspection: Always true" yields the pair (index, "Always true").
    for ((index, line) in file.readText().split("\n").withIndex()) {
        val commentPos = line.indexOf("//")
        if (commentPos != -1) {
            val comment = line.substring(commentPos + 2).trim()
            if (comment.startsWith(inspectionCommentPrefix)) {
                result.add(index to comment.substring(inspectionCommentPrefix.length).trim())
            }
        }
    }
    return result
}
