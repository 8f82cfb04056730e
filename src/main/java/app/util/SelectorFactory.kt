package app.util

import app.inject.CompositeValue

/** Supplies the fixed selector [selector]. */
class SelectorFactory(selector: Int) : CompositeValue(selector)
