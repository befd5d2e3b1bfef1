/*
 * Adds nothing to Component; it only gives implementers a distinct type.
 */
package unnamed;

public interface ParkingEventSink extends Component {
}
