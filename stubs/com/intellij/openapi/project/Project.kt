// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.project

import com.intellij.openapi.vfs.VfsUtil
import com.intellij.openapi.vfs.VirtualFile
import java.nio.file.Paths

class Project(val basePath: String?)

object ProjectUtil {
    /**
     * Reads only basePath, unlike the platform, which first tries module roots.
     */
    fun guessProjectDir(project: Project): VirtualFile? = project.basePath?.let { VfsUtil.findFile(Paths.get(it), false) }
}
