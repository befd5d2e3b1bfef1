/*
 * Combines a deferred value node, a focus search node, a key input node and the default focus
 * node, and switches their active flag from Availability events. A change to an enabled event also
 * scrolls this node into view. The last event decides whether applyFocusProperties allows focus.
 */
package unnamed

import androidx.compose.ui.focus.requestFocus
import kotlinx.coroutines.launch

/**
 * Node which holds the focus state of a focusable element and forwards it to its delegated nodes.
 */
class FocusHostNode(owner: FocusSource) : BaseNode(), StateEventListener, FocusEventNode,
    DrawContentNode, FocusPropertiesNode {

    override val focused: Boolean = false

    private var focusState: Availability? = null
    private val focusNode = delegate(DeferredValueNode(owner))
    private val focusSearchNode = delegate(FocusSearchNode())
    private val keyInputNode = delegate(KeyInputHandlerNode())

    init {
        delegate(FocusDefaults.create())
    }

    override fun onEvent(event: Availability) {
        // An event equal to the last one is ignored, and invalidateFocusTarget is called only
        // while the node is attached.
        if (focusState != event) {
            val isFocused = event.isEnabled
            if (isFocused) {
                coroutineScope.launch {
                    scrollIntoView(this@FocusHostNode)
                }
            }
            if (isAttached) invalidateFocusTarget()
            focusNode.updateActive(isFocused)
            keyInputNode.updateActive(isFocused)
            focusSearchNode.updateActive(isFocused)
            focusState = event
        }
    }

    fun setOwner(owner: FocusSource) {
        focusNode.setTarget(owner)
    }

    override fun drawContent(f: NodeCoordinates) {
        with(keyInputNode) {
            drawContent(f)
        }
    }

    override fun applyFocusProperties(focusProperties: FocusPropertyReceiver) {
        // False before any event arrives, because focusState starts as null.
        focusProperties.canFocus = focusState?.isEnabled == true
        focusProperties.requester {
            requestFocus()
        }
    }
}
