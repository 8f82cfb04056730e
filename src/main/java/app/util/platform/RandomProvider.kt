package app.util.platform

import java.util.Random

/** Source of the [Random] a caller should use. */
abstract class RandomProvider {
    abstract fun createRandom(): Random
}
