// Stand-in for decorator (io.cabriole.decorator), not served by any registry: only the members this app calls.
package io.cabriole.decorator

interface ColumnProvider {
    fun getNumberOfColumns(): Int
}
