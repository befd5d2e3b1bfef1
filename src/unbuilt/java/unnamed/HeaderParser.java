/*
 * Parses header-style text into a list of li0 items, each a trimmed value plus a list of ni0 name
 * and value parameters. parseAll calls parseItem until the text is used up, parseItem ends an item
 * at ',' and hands text after ';' to parseParam, and parseValue or parseQuotedValue read a
 * parameter's value. Every reader returns the position where its caller resumes. Lists live in
 * pH0.b holders, and takeList returns a holder's list only when its e() check holds, otherwise
 * CB.k().
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderParser {
   // True when only spaces follow the index before a ';' or the end of the text
   public static final boolean isAtSegmentEnd(String text, int index) {
      // Skipping the character at index lets parseQuotedValue ask about the quote it stands on.
      index += 1;

      while(index < text.length()) {
         char current = text.charAt(index);
         if (current != ' ') {
            return current == ';';
         }

         ++index;
      }

      return true;
   }

   public static final List parseItems(String text) {
      return parseAll(text, false);
   }

   public static final List parseAll(String text, boolean parametersOnly) {
      if (text == null) {
         return CB.k();
      } else {
         // Items are appended through the holder's getValue() by parseItem; takeList reads them
         // back at the end.
         bG0 items = pH0.b(EI0.NONE, () -> newItemList());

         int next;
         // parseItem returns a position past the text it consumed, so the loop advances every
         // round and ends once position passes UV1.Z(text).
         for(int position = 0; position <= UV1.Z(text); position = next) {
            next = parseItem(text, position, items, parametersOnly);
         }

         return takeList(items);
      }
   }

   public static final ArrayList newItemList() {
      return new ArrayList();
   }

   /**
    * Example with parametersOnly false, "a; q=1, b": the first ';' fixes the value end, so value
    * "a"; parseParam reads " q" up to '=', parseValue reads "1" up to ',', and the comma closes
    * the item. The next call gives value "b" with no parameters.
    */
   public static final int parseItem(String text, int start, bG0 items, boolean parametersOnly) {
      bG0 params = pH0.b(EI0.NONE, () -> newValueList());
      Integer valueEnd;
      if (parametersOnly) {
         // With parametersOnly the value ends where the item starts, so every value is empty and
         // all text is read as parameters.
         valueEnd = start;
      } else {
         valueEnd = null;
      }

      int position = start;

      while(true) {
         // At the end the last item closes, its value ending at the first ';' if one was seen,
         // else at the end position.
         if (position > UV1.Z(text)) {
            ((List)items.getValue()).add(new li0(substringTrimmed(text, start, valueEnd != null ? valueEnd : position), takeList(params)));
            break;
         }

         char current = text.charAt(position);
         if (current != ',') {
            if (current != ';') {
               if (parametersOnly) {
                  position = parseParam(text, position, params);
               } else {
                  ++position;
               }
               continue;
            }

            // Only the first ';' fixes where the value ends; later ones just start more
            // parameters.
            if (valueEnd == null) {
               valueEnd = position;
            }

            position = parseParam(text, position + 1, params);
            continue;
         }

         ((List)items.getValue()).add(new li0(substringTrimmed(text, start, valueEnd != null ? valueEnd : position), takeList(params)));
         // The returned position skips the comma, so the next item starts after it.
         position += 1;
         break;
      }

      return position;
   }

   public static final ArrayList newValueList() {
      return new ArrayList();
   }

   public static final int parseParam(String text, int start, bG0 params) {
      int position;
      for(position = start; position <= UV1.Z(text); ++position) {
         char current = text.charAt(position);
         if (current != ',' && current != ';') {
            if (current == '=') {
               // The value reader reports where it stopped, so scanning resumes there rather than
               // at '='.
               Ca1 parsed = parseValue(text, position + 1);
               int valueEnd = ((Number)parsed.a()).intValue();
               addParam(params, text, start, position, (String)parsed.b());
               return valueEnd;
            }
         } else {
            // A parameter with no '=' gets an empty value, and the separator is left for
            // parseItem.
            addParam(params, text, start, position, "");
            return position;
         }
      }

      addParam(params, text, start, position, "");
      return position;
   }

   public static final void addParam(bG0 params, String text, int start, int end, String value) {
      String name = substringTrimmed(text, start, end);
      // Names that trim to empty are dropped, so ";;" adds no parameter.
      if (name.length() != 0) {
         ((List)params.getValue()).add(new ni0(name, value));
      }
   }

   public static final Ca1 parseValue(String text, int start) {
      // An '=' as the last character gives an empty value at that position.
      if (text.length() == start) {
         return C62.a(start, "");
      } else if (text.charAt(start) == '"') {
         return parseQuotedValue(text, start + 1);
      } else {
         int position;
         for(position = start; position <= UV1.Z(text); ++position) {
            char current = text.charAt(position);
            if (current == ',' || current == ';') {
               return C62.a(position, substringTrimmed(text, start, position));
            }
         }

         return C62.a(position, substringTrimmed(text, start, position));
      }
   }

   // Reads from just after the opening quote; an unterminated value keeps its leading quote
   public static final Ca1 parseQuotedValue(String text, int start) {
      StringBuilder builder = new StringBuilder();
      int position = start;

      while(position <= UV1.Z(text)) {
         char current = text.charAt(position);
         // A quote closes the value only when isAtSegmentEnd holds, so a quote followed by other
         // text stays in the value.
         if (current == '"' && isAtSegmentEnd(text, position)) {
            ++position;
            return C62.a(position, builder.toString());
         }

         // A backslash takes the next character literally; one with no character after it is
         // appended itself.
         if (current == '\\' && position < UV1.Z(text)) {
            builder.append(text.charAt(position + 1));
            position += 2;
            continue;
         }

         builder.append(current);
         ++position;
      }

      Integer end = position;
      String value = builder.toString();
      Ps0.g(value, "toString(...)");
      return C62.a(end, "\"" + value);
   }

   public static final String substringTrimmed(String text, int start, int end) {
      String part = text.substring(start, end);
      Ps0.g(part, "substring(...)");
      return UV1.c1(part).toString();
   }

   public static final List takeList(bG0 lazyList) {
      List result;
      if (lazyList.e()) {
         result = (List)lazyList.getValue();
      } else {
         result = CB.k();
      }

      return result;
   }
}
