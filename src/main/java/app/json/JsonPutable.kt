/*
 * Lets a type supply the value to put into JSON.
 */
package app.json

interface JsonPutable<T> {
    fun forJsonPut(): T
}
