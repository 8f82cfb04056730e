/*
 * Holds the HTTP client and the serial format used for network calls. The no-argument constructor
 * builds defaults, and the other takes ready-made instances.
 */
package app.network

import support.Json

import serial.CollectionSerial
import serial.SerialFormat

import http.HttpClient
import http.HttpClientBuilder

import util.Durations

import java.util.concurrent.TimeUnit

class NetworkClients {
    val httpClient: HttpClient
    val converterFactory: SerialFormat

    constructor() {
        val builder = HttpClientBuilder()
        val unit = TimeUnit.SECONDS
        // Connect and read timeouts are both 5 seconds, and they are set on the builder before it
        // is turned into the client.
        builder.connectTimeout = Durations.convert(5L, unit)
        builder.readTimeout = Durations.convert(5L, unit)
        httpClient = HttpClient(builder)
        converterFactory = Json { enabled = true }
    }

    constructor(httpClient: HttpClient, converterFactory: CollectionSerial) {
        this.httpClient = httpClient
        this.converterFactory = converterFactory
    }
}
