/*
 * What NavigationRouter code 24 returns instead of navigating; it carries nothing.
 */
package app.navigation

class RouteLoader
