/*
 * Runs the location helpers end to end: args[0] names the project directory and args[1] a file
 * that getVirtualFile and PsiManager must resolve, or the process exits with status 1. Each child
 * element becomes an attribute, printed with its line, column and whether its location restores to
 * the same span. Then the registry flags are printed, followed by the registered provider's
 * actions for the gathered tuple.
 */
package com.intellij.dfa.analysis.rml.example

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.dfa.analysis.rml.attributes.DfaTuple
import com.intellij.dfa.analysis.rml.intellij.*
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiManager
import java.io.File
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    val project = Project(File(args[0]).absolutePath)
    // Registered first so that getInstance below finds this provider; it makes one action per
    // attribute.
    ApplicationManager.getApplication().registerService(DfaIntentionActionProvider::class.java, object : DfaIntentionActionProvider {
        override fun getTupleIntentionAction(tuple: DfaTuple) =
            tuple.attributes.map { object : IntentionAction { override fun toString() = "Act on ${it.name}" } }
    })
    val file = getVirtualFile(project, args[1])?.let { PsiManager.getInstance(project).findFile(it) }
        ?: run { System.err.println("No file ${args[1]}"); exitProcess(1) }
    val tuple = DfaTuple(file.children.map { element ->
        val location = element.getLocation()
        element.attribute.also { println("${location.line}:${location.column} $it restored: ${location.restoreElement(project)?.textRange == element.textRange}") }
    })
    println("log: ${DfaRegistry.isLogEnabled}, clean disk storage: ${DfaRegistry.shouldCleanDiskStorage}")
    println(DfaIntentionActionProvider.getInstance().getTupleIntentionAction(tuple))
}
