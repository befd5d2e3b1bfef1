/*
 * Data-binding class for a layout whose one exposed view is a WebView, held as a public final
 * field for direct access.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
   public final WebView webView;

   public WebViewBinding(Object object, View view, int localFieldCount, WebView webView) {
      super(object, view, localFieldCount);
      this.webView = webView;
   }
}
