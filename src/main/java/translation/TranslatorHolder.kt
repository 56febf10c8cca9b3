/*
 * Holds the list of b1_2 values it is constructed with.
 */
package translation

import k9.b1_2

class TranslatorHolder(val translators: List<b1_2>)
