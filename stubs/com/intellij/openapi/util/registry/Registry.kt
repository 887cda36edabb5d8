// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.util.registry

import java.util.MissingResourceException
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

// Keys are declared in META-INF/plugin.xml; a system property of a key's name sets its value.
object Registry {
    /**
     * Reads only the first /META-INF/plugin.xml on the classpath, while the platform gathers
     * registryKey declarations from every loaded plugin.
     */
    private val declaredKeys by lazy {
        val entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(Registry::class.java.getResource("/META-INF/plugin.xml").toString()).getElementsByTagName("registryKey")
        (0 until entries.length).associate { (entries.item(it) as Element).run { getAttribute("key") to getAttribute("defaultValue").toBoolean() } }
    }

    private fun value(key: String): Boolean? = System.getProperty(key)?.toBoolean() ?: declaredKeys[key]

    fun `is`(key: String): Boolean =
        value(key) ?: throw MissingResourceException("Registry key $key is not declared", Registry::class.java.name, key)

    fun `is`(key: String, defaultValue: Boolean): Boolean = value(key) ?: defaultValue
}
