/*
 * Sends event records through one of two senders picked by the configured mode: mode 0 uses the
 * JSON sender, built only when the wq.g destination lists json, and other modes use the proto
 * sender, which is always built.
 */
package unnamed;

import android.content.Context;

public final class EventUploader implements EventSink {
    public final aq1 protoSender;
    public aq1 jsonSender;
    public final UploadConfig config;

    public EventUploader(Context context, UploadConfig uploadConfig) {
        this.config = uploadConfig;
        wq destination = wq.g;

        W52.f(context);
        R52 transport = W52.c().g(destination);

        if(destination.a().contains(q30.b("json"))) {
            jsonSender = new cG0(new JsonEventEncoderFactory(transport));
        }

        protoSender = new cG0(new ProtoEventEncoderFactory(transport));
    }

    @Override
    public final void send(EventRecord event) {
        if(this.config.getMode() == 0) {
            // With no JSON sender, mode-0 events are dropped without error.
            if(jsonSender != null) {
                ((O52)jsonSender.get()).a(buildEvent(this.config, event));
            }
        } else {
            ((O52)protoSender.get()).a(buildEvent(this.config, event));
        }
    }

    public static W40 buildEvent(UploadConfig config, EventRecord event) {
        return W40.e(event.encode(config.getMode(), false));
    }
}
