/*
 * A modifier element that is given a Node when it is attached.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface NodeAttachListener extends Modifier.Element {

   void onAttach(Node node);
}
