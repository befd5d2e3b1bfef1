package unnamed

object TripleArgConstructorRef {
    /**
     * Forwards all three arguments unchanged to
     * VehicleDashboardFragment.buildViewStateHolderEntry.
     */
    suspend operator fun invoke(item: SyncItem, viewState: DashboardViewState, imageCache: ImageCache): Any? = VehicleDashboardFragment.buildViewStateHolderEntry(item, viewState, imageCache)
}
