/*
 * Where the price list reads its prices from; PriceSyncRepository is the one source.
 */
package app.domain

interface PriceDataSource
