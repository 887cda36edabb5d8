/*
 * Checks that DfaIntentionActionProvider.getInstance answers with whatever implementation is
 * registered as an application service, comparing the returned list by identity. The registration
 * stays in the shared application object after the test.
 */
package com.intellij.dfa.analysis.rml.intellij

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.dfa.analysis.rml.attributes.DfaTuple
import com.intellij.openapi.application.ApplicationManager
import org.junit.Assert.assertSame
import org.junit.Test

class DfaIntentionActionProviderTest {
    @Test
    fun getInstanceAnswersThroughRegisteredService() {
        val actions = listOf(object : IntentionAction {})
        ApplicationManager.getApplication().registerService(DfaIntentionActionProvider::class.java, object : DfaIntentionActionProvider {
            override fun getTupleIntentionAction(tuple: DfaTuple) = actions
        })
        assertSame(actions, DfaIntentionActionProvider.getInstance().getTupleIntentionAction(DfaTuple(listOf())))
    }
}
