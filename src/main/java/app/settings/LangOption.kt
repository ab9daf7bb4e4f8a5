/*
 * Pairs a language tag with the label shown for it.
 */
package app.settings

data class LangOption(val tag: String, val label: String)
