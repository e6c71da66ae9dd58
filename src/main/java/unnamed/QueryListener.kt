/*
 * Callback interface with two events: an item is selected, and the query text changes.
 */
package unnamed

interface QueryListener {
    fun onItemSelect()
    fun onQueryChange(query: String)
}
