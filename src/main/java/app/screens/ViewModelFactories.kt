/*
 * Creates a view model for the activity, chosen by kind: 0 gives HomeViewModel, 1 gives
 * CameraViewModel, and any other value gives PriceListViewModel.
 */
package app.screens

import app.camera.screen.CameraViewModel
import app.home.compose.HomeViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.pricelist.ui.PriceListViewModel
import app.pricing.PriceScanner
import app.pricing.PriceSaveUseCase
import app.pricing.RepositoryHolder
import com.garvotix.app.MainActivity

class ViewModelFactories(val activity: MainActivity, val kind: Int) : (CreationExtras) -> Any {
    override fun invoke(extras: CreationExtras): Any {
        when (kind) {
            0 -> {
                return HomeViewModel(MainActivity.getRepository(activity))
            }

            1 -> {
                // The camera model gets a scanner built from the text recognizer and the price
                // parser, plus a save use case over the repository.
                return CameraViewModel(
                    PriceScanner(
                        activity.textRecognizer,
                        activity.priceParser
                    ), PriceSaveUseCase(MainActivity.getRepository(activity))
                )
            }

            else -> {
                // The price-list model, like the home model, takes its repository from
                // MainActivity.getRepository.
                return PriceListViewModel(
                    MainActivity.getRepository(activity),
                    RepositoryHolder(MainActivity.getRepository(activity))
                )
            }
        }
    }
}
