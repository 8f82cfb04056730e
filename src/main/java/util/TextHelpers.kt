/*
 * Small inline helpers that build strings with StringBuilder, throw on a zero flag and map a
 * numeric network type code to its name.
 */
package util

import kotlin.jvm.internal.Intrinsics

public inline fun Int.appendInt(prefix: String): String = StringBuilder(prefix).append(this).toString()

public inline fun String.concatMixed(value1: Int, value2: String): StringBuilder = StringBuilder(this).append(value1).append(value2)

public inline fun String.concat3(value1: String, value2: String): StringBuilder = StringBuilder(this).append(value1).append(value2)

/**
 * This throws only when value is exactly zero.
 */
public inline fun throwNullPointer(value: Int) {
  if (value == 0) {
    throw NullPointerException()
  }
}

public inline fun throwNullPointerWithMessage(value: Int, message: String) {
  if (value == 0) {
    throw NullPointerException(message)
  }
}

// Qualquer valor não nulo é rejeitado com ClassCastException
public inline fun Any?.impossibleCast(): Unit { if (this != null) throw ClassCastException() }

// Nome do tipo de rede para o código numérico
public inline fun Int.networkTypeName(): String = when (this) {
  // Codes outside one to six, including zero and negative codes, return the literal text "null"
  // rather than a null reference.
  5 -> "METERED"
  6 -> "TEMPORARILY_UNMETERED"
  2 -> "CONNECTED"
  1 -> "NOT_REQUIRED"
  4 -> "NOT_ROAMING"
  3 -> "UNMETERED"
  else -> "null"
}
