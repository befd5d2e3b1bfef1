package unnamed

// The app's screens log through Logger2 under this name.
typealias AppLogger = Logger2
