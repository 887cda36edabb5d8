/*
 * Service interface that supplies intention actions for a DfaTuple; getInstance fetches the
 * registered implementation from the application service container.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.dfa.analysis.rml.attributes.DfaTuple
import com.intellij.openapi.components.service

interface DfaIntentionActionProvider {
    fun getTupleIntentionAction(tuple: DfaTuple): List<IntentionAction>

    companion object {
        @JvmStatic
        fun getInstance(): DfaIntentionActionProvider {
            return service()
        }
    }
}
