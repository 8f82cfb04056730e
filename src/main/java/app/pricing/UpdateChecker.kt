/*
 * Fetches remote version data in a separate coroutine context and turns it into an UpdateResult.
 * It returns the all-false default when no data arrives or the version is too low.
 */
package app.pricing

import app.network.NetworkClients
import L1.UpdateInfoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks for app version updates from a remote JSON endpoint.
 */
class UpdateChecker(private val client: NetworkClients, private val versionUrl: String) {

    suspend fun fetchVersionInfo(): UpdateResult {
        val response: UpdateInfoDto? = withContext(Dispatchers.IO) {
            client.fetchUpdateInfo(versionUrl)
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
