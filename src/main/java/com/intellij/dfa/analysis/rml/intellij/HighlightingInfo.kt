package com.intellij.dfa.analysis.rml.intellij

/**
 * Used to pass highlighting details for [testHighlightingsInComments]
 */
class HighlightingInfo(val startOffset: Int, val description: String)
