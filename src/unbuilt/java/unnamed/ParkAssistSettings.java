/*
 * Interface for reading and changing park-assist settings. Callers read the current state and its
 * status flags, and setters push in a listener, a policy, tag sets and boolean switches. The
 * SettingsFlags helpers derive two flags from the current SettingsState.
 */
package unnamed;

import java.util.Set;

public interface ParkAssistSettings {
   SettingsState getSettings();

   Set getItems();

   boolean isActive();

   boolean isReady();

   boolean isPaused();

   boolean isVisible();

   void setListener(SettingsListener listener);

   void setPolicy(SettingsPolicy ruleSet);

   void setTags(Set input);

   void setExpanded(boolean expanded);

   void setLocked(boolean locked);

   void setHighlighted(boolean wait);

   void setVisible(boolean visible);

   void setMuted(boolean muted);

   void setRecording(boolean recording);

   void setSelected(Set input);

   void setAutoRetry(boolean retry);

   void setFormat(SettingsFormat format);

   abstract class SettingsFlags {
      /**
       * Reads the flag from the state that getSettings returns on each call; nothing is cached.
       */
      public static boolean hasPrimaryFlag(ParkAssistSettings settings) {
         return settings.getSettings().isPrimaryEnabled();
      }

      public static boolean hasSecondaryFlag(ParkAssistSettings settings) {
         return settings.getSettings().isSecondaryEnabled();
      }
   }
}
