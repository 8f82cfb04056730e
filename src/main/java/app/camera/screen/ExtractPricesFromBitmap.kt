/*
 * Runs price extraction on a bitmap and writes the outcome to the view model's state; an empty
 * result counts as an error, not a success.
 */
package app.camera.screen

import android.graphics.Bitmap

suspend fun extractPricesFromBitmap(viewModel: CameraViewModel, bitmap: Bitmap) {
    viewModel.extractPricesUseCase.extractPrices(bitmap)
        .onSuccess { prices ->
            viewModel.uiStateFlow.value = if (prices.isEmpty()) {
                ErrorState(
                    "Não encontramos o preço na etiqueta. Tente posicionar a etiqueta " +
                        "no centro do quadro com boa iluminação.",
                )
            } else {
                SuccessState(prices)
            }
        }
        .onFailure { e ->
            viewModel.uiStateFlow.value = ErrorState(e.message ?: "Erro ao processar imagem")
        }
}
