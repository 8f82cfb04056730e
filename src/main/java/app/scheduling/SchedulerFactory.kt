package app.scheduling

import app.inject.CompositeValue

/** The [index]-th value made from what [source] supplies. */
class IndexedProvider(source: Any, index: Int) : CompositeValue(source, index)

/** The scheduler (or, with four parts, its initializer), built on [parts]. */
class SchedulerFactory(vararg parts: Any) : CompositeValue(*parts)
