package unnamed

object TripleArgConstructorRef {
    /**
     * The constructor reference ::Triple: packs all three arguments unchanged into a Triple
     * (as VehicleDashboardFragment's combine of its three flows does).
     */
    suspend operator fun invoke(item: StoredVehicle, viewState: DashboardViewState, imageCache: ImageCache): Any? = Triple(item, viewState, imageCache)
}
