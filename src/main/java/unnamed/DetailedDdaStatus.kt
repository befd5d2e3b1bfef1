package unnamed

/**
 * The state of a vehicle's DDA as its status flows report it (DdaFlows' ddaStatusFlow emits it);
 * only Ready lets a vehicle through. Named DdaStatus by the filter's callers, a name the car's
 * DDA field (DdaStatus) also has.
 */
enum class DetailedDdaStatus { Disabled, Ready }
