package app.common

import app.inject.CompositeValue

/** A provider of [kind] built on two others. */
class CompositeProvider(kind: Int, first: Any, second: Any) : CompositeValue(kind, first, second)
