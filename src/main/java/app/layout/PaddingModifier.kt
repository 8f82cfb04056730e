/*
 * Stores six per-side paddings as ContextPadding, keeping left and right separate from start and
 * end.
 */
package app.layout

import app.context.ContextPadding

data class PaddingModifier(val left: PaddingDimension, val start: PaddingDimension, val top: PaddingDimension, val right: PaddingDimension, val end: PaddingDimension, val bottom: PaddingDimension) : ContextPadding
