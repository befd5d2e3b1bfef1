/*
 * Passes each menu callback to the registered MenuProviders in registration order. Adding or
 * removing a provider runs the invalidate runnable so the host rebuilds its menu, and removal also
 * disposes any cleanup stored for that provider. Item selection stops at the first provider that
 * reports the item handled. The copy-on-write list lets providers be added or removed while a loop
 * is running, since each loop walks the snapshot taken when it began.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {

    public final CopyOnWriteArrayList providers = new CopyOnWriteArrayList();
    public final Runnable invalidateMenu;
    public final Map cleanups;

    public MenuHostHelper(Runnable invalidateMenuRunnable) {
        this.cleanups = new HashMap();
        this.invalidateMenu = invalidateMenuRunnable;
    }

    public void addMenuProvider(MenuProvider provider) {
        this.providers.add(provider);
        this.invalidateMenu.run();
    }

    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Iterator iterator = this.providers.iterator();

        while(iterator.hasNext()) {
            ((MenuProvider)iterator.next()).onCreateMenu(menu, menuInflater);
        }

    }

    public void onPrepareMenu(Menu menu) {
        Iterator iterator = this.providers.iterator();

        while(iterator.hasNext()) {
            ((MenuProvider)iterator.next()).b(menu);
        }

    }

    /**
     * Returns false when no provider handles the item, including when none is registered.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator iterator = this.providers.iterator();

        boolean handled;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            MenuProvider provider = (MenuProvider)iterator.next();
            handled = provider.onMenuItemSelected(menuItem);
        } while(!handled);

        return true;
    }

    public void onMenuClosed(Menu menu) {
        Iterator iterator = this.providers.iterator();

        while(iterator.hasNext()) {
            ((MenuProvider)iterator.next()).d(menu);
        }

    }

    public void removeMenuProvider(MenuProvider provider) {
        this.providers.remove(provider);
        // cleanups.remove yields null when nothing was stored for this provider, and that value is
        // still passed to Cleanups.dispose.
        Cleanups.dispose(this.cleanups.remove(provider));
        this.invalidateMenu.run();
    }
}
