package shared

/** Holds content made on first use; InitAction kind 3 forces it. */
class LazyHolder(val lazyContent: Lazy<Any?>)
