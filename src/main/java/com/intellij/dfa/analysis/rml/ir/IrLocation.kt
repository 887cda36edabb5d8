/*
 * Records a source span as a file path, start and end offsets and one-based line and column, plus
 * nested locations; data class equality compares every field.
 */
package com.intellij.dfa.analysis.rml.ir

enum class IrLocationKind {
    UNSPECIFIED
}

data class IrLocation(val filePath: String, val offset1: Int, val offset2: Int, val line: Int, val column: Int, val kind: IrLocationKind, val locations: Collection<IrLocation>)

fun getIrEmptyLocation(): IrLocation = IrLocation("", 0, 0, 0, 0, IrLocationKind.UNSPECIFIED, listOf())
