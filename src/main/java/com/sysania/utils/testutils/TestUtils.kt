/*
 * Reads a classpath resource as text through this object's class loader and returns its lines
 * joined with the line breaks dropped. The finally block closes the stream even when reading
 * throws.
 */
package com.sysania.utils.testutils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object TestUtils {

    @Throws(IOException::class)
    fun readFileWithoutNewLineFromResources(fileName: String): String {
        var inputStream: InputStream? = null
        try {
            val resourcesLoader = this.javaClass.classLoader
            if (resourcesLoader != null) {
                // If there is no class loader or the resource is not found, inputStream stays null
                // and the InputStreamReader constructor below throws a NullPointerException.
                inputStream = resourcesLoader.getResourceAsStream(fileName)
            }
            val stringBuilder = StringBuilder()
            val bufferedReader = BufferedReader(
                InputStreamReader(
                    inputStream
                )
            )
            // readLine strips line terminators, so a file containing "a\nb" comes back as "ab".
            var line = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }
            return stringBuilder.toString()
        } finally {
            inputStream?.close()
        }
    }
}
