/*
 * Holds two counts, trimmed items and trimmed data, with hand-written value behaviour:
 * destructuring into two parts, field-by-field equality, matching hashing and a readable string.
 */
package app.executor

class TrimMetrics(val itemsTrimmed: Int, val dataTrimmed: Int){
    operator fun component1(): Int = itemsTrimmed

    operator fun component2(): Int = dataTrimmed

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrimMetrics) return false

        if (itemsTrimmed != other.itemsTrimmed) return false
        if (dataTrimmed != other.dataTrimmed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemsTrimmed
        // Folds both counts together with the multiplier 31, so (1, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + dataTrimmed
        return result
    }

    override fun toString(): String {
        return "TrimMetrics(itemsTrimmed=$itemsTrimmed, dataTrimmed=$dataTrimmed)"
    }
}
