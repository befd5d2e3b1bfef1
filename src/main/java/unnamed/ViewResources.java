/*
 * Groups public static int identifiers; they are not final, so any code can reassign them at run
 * time, and every reader then sees the new value.
 */
package unnamed;

// Resource identifiers.
public abstract class ViewResources {
   public static int res_7f0700b2 = 2131165362;
   public static int res_7f070137 = 2131165495;
   public static int res_7f070139 = 2131165497;
   public static int res_7f070141 = 2131165505;
   public static int res_7f070142 = 2131165506;
   public static int res_7f070143 = 2131165507;
   public static int res_7f07014c = 2131165516;
   public static int res_7f07014d = 2131165517;
   public static int res_7f07014f = 2131165519;
   public static int res_7f070165 = 2131165541;
}
