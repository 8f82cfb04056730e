/*
 * Turns an integer action code into one navigation step, so a single class can serve many click
 * handlers. Codes 0–5, 10, 11, 15, 16 and 21 navigate by route string. Codes 9, 12, 13 and 22 go
 * through navigateTo with a Screen value. Code 24 returns a new RouteLoader instead of navigating.
 * Every other code, including values outside 0–24, pops the back stack.
 */
package app.screens

import app.navigation.RouteController
import app.navigation.RouteLoader

class NavigationRouter(val navController: RouteController, val action: Int) :
    Function0<Any> {
    /**
     * Returns Unit for every code except 24, so a caller that only needs the side effect can
     * ignore the result.
     */
    override fun invoke(): Any {
        when (action) {
            0 -> {
                navController.navigate("camera")
            }

            1 -> {
                navController.navigate("listas")
            }

            2 -> {
                navController.navigate("carrinho")
            }

            3 -> {
                navController.navigate("perfil")
            }

            4 -> {
                navController.navigate("selecao")
            }

            5 -> {
                navController.navigate("splash")
            }

            6 -> {
                navController.popBackStack()
            }

            7 -> {
                navController.popBackStack()
            }

            8 -> {
                navController.popBackStack()
            }

            9 -> {
                // Screen values go through navigateTo, while the other branches pass raw route
                // strings to navigate.
                navController.navigateTo(Screen.HISTORY)
            }

            10 -> {
                navController.navigate("sync")
            }

            11 -> {
                navController.navigate("sync")
            }

            12 -> {
                navController.navigateTo(Screen.LISTA_CRIAR)
            }

            13 -> {
                navController.navigateTo(Screen.LISTA_COMPARAR)
            }

            14 -> {
                navController.popBackStack()
            }

            15 -> {
                navController.navigate("recibo")
            }

            16 -> {
                navController.navigate("recibo")
            }

            17 -> {
                navController.popBackStack()
            }

            18 -> {
                navController.popBackStack()
            }

            19 -> {
                navController.popBackStack()
            }

            20 -> {
                navController.popBackStack()
            }

            21 -> {
                navController.navigate("auth")
            }

            22 -> {
                navController.navigateTo(Screen.ADMIN)
            }

            23 -> {
                navController.popBackStack()
            }

            24 -> {
                // This branch returns early, so nothing is navigated and the caller gets the
                // loader object instead of Unit.
                return RouteLoader()
            }

            else -> navController.popBackStack()
        }
        return Unit
    }

    fun navigateBack() { navController.popBackStack() }
}
