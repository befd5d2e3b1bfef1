package unnamed

/**
 * The view model that MainActivity resolves from Koin while it is constructed.
 */
class MainViewModel
