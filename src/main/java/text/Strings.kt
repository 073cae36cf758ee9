/*
 * Appends separator and then name, writing a null name as "null", and returns all of the builder's
 * text.
 */
package text

object Strings {
    @JvmStatic
    fun joinTo(separator: String, name: String?, builder: StringBuilder): String =
        builder.append(separator).append(name).toString()
}
