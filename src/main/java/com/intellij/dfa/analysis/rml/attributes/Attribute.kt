/*
 * Value types for analysis results: a string value with an optional name, and an ordered list of
 * them.
 */
package com.intellij.dfa.analysis.rml.attributes

data class Attribute(val value: String, val name: String?)

data class DfaTuple(val attributes: List<Attribute>)
