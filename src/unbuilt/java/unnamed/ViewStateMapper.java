/*
 * Shared stateless mapper that casts its argument to NavigationNode and maps it through
 * ViewModelMapper.
 */
package unnamed;

public class ViewStateMapper implements Ed0 {
   public static final ViewStateMapper INSTANCE = new ViewStateMapper();

   @Override
   public Object invoke(Object node) {
      return ViewModelMapper.map((NavigationNode) node);
   }
}
