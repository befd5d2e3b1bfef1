package unnamed;

/**
 * Adds no members to Component and serves only as a distinct type.
 */
public interface ModuleEntry extends Component {
}
