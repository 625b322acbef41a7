package app.session

// Collects the manager's flow with its collector.
class SessionInitializer(private val repo: SessionManager) {
    /**
     * Suspends for as long as the manager's flow keeps emitting.
     */
    suspend fun run() {
        repo.flow.collect(d1.x_2(1, repo))
    }
}
