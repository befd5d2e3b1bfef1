/*
 * Receives item move start, each move step, move finish and item removal by position.
 */
package unnamed;

public interface ItemMoveCallback {
    void onMoveStarted(int fromPosition, int toPosition);

    boolean onMove(int fromPosition, int toPosition);

    void onMoveFinished(int fromPosition, int toPosition);

    void onItemRemoved(int position);
}
