package net

import java.security.cert.Certificate

/** A TLS connection; [handshake] is null until the handshake is done. */
class SecureConnection(val handshake: Handshake?) {
    /** What the handshake settled: the peer's certificate chain. */
    class Handshake(private val peerCertificates: List<Certificate>) {
        fun certificates(): List<Certificate> = peerCertificates
    }
}
