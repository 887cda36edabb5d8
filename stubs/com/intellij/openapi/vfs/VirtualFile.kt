// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.vfs

import java.io.File
import java.nio.file.Files
import java.nio.file.Path

data class VirtualFile(val path: String) {
    val name: String get() = File(path).name

    val parent: VirtualFile get() = VirtualFile(File(path).parentFile.path)

    fun findFileByRelativePath(relativePath: String): VirtualFile? = VfsUtil.findFileByIoFile(File(path, relativePath), false)
}

fun VirtualFile.readText(): String = File(path).readText()

/**
 * refreshIfNeeded is ignored and the disk is always checked, unlike the platform, which with false
 * misses files not yet in its cache.
 */
object VfsUtil {
    // A relative path names no file
    fun findFile(file: Path, refreshIfNeeded: Boolean): VirtualFile? =
        file.normalize().takeIf { it.isAbsolute && Files.exists(it) }?.let { VirtualFile(it.toString()) }

    fun findFileByIoFile(file: File, refreshIfNeeded: Boolean): VirtualFile? = findFile(file.toPath(), refreshIfNeeded)
}
