// Stand-in for LitePal's entity base: save() keeps the row in memory.
package org.litepal.crud

open class LitePalSupport {
    /**
     * A second save adds a duplicate here, where LitePal updates the stored row.
     */
    fun save() = org.litepal.LitePal.rows.add(this)
}
