package launcher

import androidx.test.core.app.ApplicationProvider
import com.garvotix.app.GarvoTixApplication
import com.garvotix.app.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widget.BudgetWidgetHost

/**
 * The launcher's second form: opens the app once (its start makes the default list), then places
 * the budget widget on a home screen (a phone in pt-BR) and prints its texts. Run with `mvn -q test -Dtest=LaunchWidget`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class LaunchWidget {
    @Test
    fun run() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        println("== widget")
        BudgetWidgetHost(ApplicationProvider.getApplicationContext<GarvoTixApplication>()).texts().forEach { println("  $it") }
    }
}
