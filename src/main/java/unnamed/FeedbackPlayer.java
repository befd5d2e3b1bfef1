/*
 * Contract for triggering two kinds of feedback: haptic and sound.
 */
package unnamed;

public interface FeedbackPlayer {
   void playHaptics();

   void playSound();
}
