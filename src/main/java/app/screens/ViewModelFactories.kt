/*
 * Creates a view model for the activity, chosen by kind: 0 gives HomeViewModel, 1 gives
 * CameraViewModel, and any other value gives PriceListViewModel.
 */
package app.screens

import app.camera.screen.CameraViewModel
import app.home.compose.HomeViewModel
import androidx.lifecycle.viewmodel.CreationExtras as CreationContext
import app.pricelist.ui.PriceListViewModel
import app.pricing.PriceScanner
import app.pricing.PriceSaveUseCase
import app.pricing.RepositoryHolder
import com.garvotix.app.MainActivity

class ViewModelFactories(val activity: MainActivity, val kind: Int) : (CreationContext) -> Any {
    override fun invoke(extras: CreationContext): Any {
        when (kind) {
            0 -> {
                return HomeViewModel(MainActivity.getViewModel(activity))
            }

            1 -> {
                // The camera model gets a scanner built from the session and the view-model
                // factory, plus a save use case over activity.viewModel.
                return CameraViewModel(
                    PriceScanner(
                        activity.session,
                        activity.viewModelFactory
                    ), PriceSaveUseCase(MainActivity.getViewModel(activity))
                )
            }

            else -> {
                // The price-list model, like the home model, takes its repository from
                // MainActivity.getViewModel.
                return PriceListViewModel(
                    MainActivity.getViewModel(activity),
                    RepositoryHolder(MainActivity.getViewModel(activity))
                )
            }
        }
    }
}
