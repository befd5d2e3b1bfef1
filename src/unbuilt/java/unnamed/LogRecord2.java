/*
 * Mutable log record filled field by field through setters. Its list of extra entries exists only
 * once an entry has been added. Only level and source have getters here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LogRecord2 implements Loggable {
   public LogLevel3 level;
   public Source source;
   public Object[] args;
   public String tag;
   public String format;
   public String message;
   public Throwable throwable;
   public long timestamp;
   /**
    * Stays null until addEntry receives a non-null entry.
    */
   public List entries;

   public void setLevel(LogLevel3 level) {
      this.level = level;
   }

   public void setSource(Source source) {
      this.source = source;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   public void setArgs(Object[] args) {
      this.args = args;
   }

   public void setFormat(String format) {
      this.format = format;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setThrowable(Throwable throwable) {
      this.throwable = throwable;
   }

   public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public void addEntry(LogEntry entry) {
      // Null entries are ignored and do not create the list.
      if (entry != null) {
         List list;
         // The list is created on first use with room for two entries; each entry is then appended
         // in arrival order.
         if (this.entries == null) {
            list = this.entries = new ArrayList(2);
         }

         list = this.entries;
         list.add(entry);
      }
   }

   public LogLevel3 getLevel() {
      return this.level;
   }

   public Source getSource() {
      return this.source;
   }
}
