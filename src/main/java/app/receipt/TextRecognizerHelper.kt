/*
 * Runs ML Kit Latin text recognition on a bitmap and exposes the callback-based Task as a suspend
 * call returning a Result. Callers get either the recognised Text or the failure, without
 * exceptions.
 */
package app.receipt

import android.content.Context
import android.graphics.Bitmap

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Helper para reconhecimento de texto via ML Kit.
 */
public class TextRecognizerHelper(context: Context) {

    public val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * Reconhece texto em um bitmap. Falhas do ML Kit são devolvidas como [Result.failure].
     */
    public suspend fun recognizeText(bitmap: Bitmap): Result<Text> =
        suspendCancellableCoroutine { continuation ->
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            // process starts recognition right away; rotation 0 means the bitmap is read as it
            // stands.
            val task = recognizer.process(inputImage)
            task.addOnSuccessListener { text -> continuation.resume(Result.success(text)) }
            task.addOnFailureListener { e -> continuation.resume(Result.failure(e)) }
            // Cancelling does not stop the Task; when it later completes, resume on the cancelled
            // continuation is ignored.
            continuation.invokeOnCancellation {
                // A Task do ML Kit não oferece cancelamento; só é consultado o estado dela.
                task.isComplete
            }
        }
}
