/*
 * Fetches remote version data in a separate coroutine context and turns it into an UpdateResult.
 * It returns the all-false default when no data arrives or the version is too low.
 */
package app.pricing

import app.network.NetworkClients
import L1.UpdateInfoDto
import O3.P_2
import kotlinx.coroutines.withContext

/**
 * Checks for app version updates from a remote JSON endpoint.
 */
class UpdateChecker(private val client: NetworkClients) {

    private companion object {
        const val VERSION_URL = "https://updates.example/version.json"
    }

    suspend fun fetchVersionInfo(): UpdateResult {
        val response: UpdateInfoDto? = withContext(P_2.b) {
            client.fetchUpdateInfo(VERSION_URL)
        }

        if (response == null) return UpdateResult()

        val remote = response.versionCode
        // Only versions above 10 count as an update
        if (remote <= 10) {
            return UpdateResult()
        }

        // Example: versionCode 12 with forceUpdate true yields shouldUpdate true, the response as
        // info, and isForce true.
        return UpdateResult(
            shouldUpdate = true,
            info = response,
            isForce = response.forceUpdate
        )
    }
}
