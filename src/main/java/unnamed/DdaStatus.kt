package unnamed

/** The state of a vehicle's DDA as its status flows report it; only Ready lets a vehicle through. */
enum class DdaStatus { INIT, Ready }
