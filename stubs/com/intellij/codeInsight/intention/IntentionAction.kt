// Stand-in for the IntelliJ Platform API.
package com.intellij.codeInsight.intention

/**
 * Declares no members, unlike the platform's, whose implementers supply getText, getFamilyName,
 * isAvailable and invoke.
 */
interface IntentionAction
