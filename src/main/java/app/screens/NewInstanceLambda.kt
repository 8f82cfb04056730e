/*
 * Each invocation returns the PriceParser object.
 */
package app.screens

import app.receipt.PriceParser
import kotlin.jvm.internal.Lambda

object NewInstanceLambda : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = PriceParser
}
