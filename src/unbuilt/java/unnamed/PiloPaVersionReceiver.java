/*
 * Function object bound to a ParkAssistCommunicationController as its receiver, given to each
 * FallbackP2cController. Each ProtocolVersions passed in goes straight to the controller's
 * handleServiceCommunication on the caller's thread, and the result is Unit.
 */
package unnamed;

public final class PiloPaVersionReceiver extends MethodReferenceBase implements Function1 {

    public PiloPaVersionReceiver(Object obj) {
        super(1, obj, ParkAssistCommunicationController.class, "onReceivedPiloPaVersion", "onReceivedPiloPaVersion(Ltechnology/cariad/cat/remoteparkassistcoremeb/core/common/data/PiloPaVersion;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ProtocolVersions) obj);
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(ProtocolVersions p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        ParkAssistCommunicationController.dispatchServiceCommunication((ParkAssistCommunicationController) receiver, p0);
    }
}
