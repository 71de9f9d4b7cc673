// Stand-in for LitePal, not served: keeps saved rows in memory for the run and answers
// where("column = ?", value) from them.
package org.litepal

object LitePal {
    internal val rows = mutableListOf<Any>()

    fun where(vararg conditions: String) = FluentQuery(conditions[0].substringBefore("=").trim(), conditions[1])
}

class FluentQuery(private val column: String, private val value: String) {
    private var offset = 0

    fun offset(value: Int) = apply { offset = value }

    fun count(modelClass: Class<*>) = find(modelClass).size

    /**
     * No match throws here, where LitePal's findFirst returns null.
     */
    fun <T> findFirst(modelClass: Class<T>): T = find(modelClass)[offset]

    private fun <T> find(modelClass: Class<T>): List<T> {
        val field = modelClass.getDeclaredField(column)
        field.isAccessible = true
        return LitePal.rows.filterIsInstance(modelClass).filter { field.get(it) == value }
    }
}
