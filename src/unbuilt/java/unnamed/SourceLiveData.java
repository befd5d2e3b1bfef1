/*
 * Mirrors one LiveData source at a time. setSource detaches the previous source and registers the
 * new one, forwarding its values to setValue. getValue reads straight from the current source and
 * returns null when none is set.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class SourceLiveData extends LiveDataMediator {

    public LiveData source;

    @Override
    public Object getValue() {
        LiveData currentSource = this.source;
        return currentSource == null ? null : currentSource.getValue();
    }

    public void setSource(LiveData source) {
        LiveData prevSource = this.source;
        if (prevSource != null) {
            super.removeSource(prevSource);
        }

        this.source = source;
        super.addSource(source, this::setValue);
    }
}
