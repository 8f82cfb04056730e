/*
 * Supplies randomness from the calling thread's ThreadLocalRandom instance rather than a shared
 * Random object.
 */
package app.util.random

import app.util.platform.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProvider() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
