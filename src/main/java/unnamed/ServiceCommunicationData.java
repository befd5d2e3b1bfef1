/*
 * Value holding a service link's state in final fields: connection data, car data, a send-window
 * status and a list of service messages. The Companion factory builds the starting value. equals
 * and hashCode cover all four fields, and toString prints all four.
 */
package unnamed;

import java.util.List;

public final class ServiceCommunicationData {
    public static final Factory Companion = new Factory(null);
    public final CarDataRpa carDataRPA;
    public final ConnectionData connectionData;
    public final WindowState sendWindowStatus;
    public final List serviceCommunicationMessages;

    public static final class Factory {
        public Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null argument is replaced by a ConnectionData built from false, DISCONNECTED, UNKNOWN
         * and ConnectionErrorStatus.NoError.
         */
        public final ServiceCommunicationData create(ConnectionData connectionData) {
            if (connectionData == null) {
                connectionData = new ConnectionData(false, ConnectionStatus.DISCONNECTED, ConnectionTransport.UNKNOWN, ConnectionErrorStatus.NoError.INSTANCE);
            }
            // The other three fields always start the same way, whatever connection data is given:
            // car data with ProtocolVersions.NotAvailable, WindowState.NOT_FULL and an empty
            // message list.
            return new ServiceCommunicationData(connectionData, new CarDataRpa(ProtocolVersions.NotAvailable.INSTANCE), WindowState.NOT_FULL, kotlin.collections.CollectionsKt.emptyList());
        }
    }

    /**
     * Every argument goes through Intrinsics.checkNotNullParameter, so a null throws before any
     * field is set.
     */
    public ServiceCommunicationData(ConnectionData connectionData, CarDataRpa carDataRPA, WindowState sendWindowStatus, List serviceCommunicationMessages) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carDataRPA, "carDataRPA");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendWindowStatus, "sendWindowStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceCommunicationMessages, "serviceCommunicationMessages");
        this.connectionData = connectionData;
        this.carDataRPA = carDataRPA;
        this.sendWindowStatus = sendWindowStatus;
        this.serviceCommunicationMessages = serviceCommunicationMessages;
    }

    public final CarDataRpa getCarDataRPA() {
        return this.carDataRPA;
    }

    public final ConnectionData getConnectionData() {
        return this.connectionData;
    }

    public final WindowState getWindowState() {
        return this.sendWindowStatus;
    }

    public final List getServiceCommunicationMessages() {
        return this.serviceCommunicationMessages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceCommunicationData)) {
            return false;
        }
        ServiceCommunicationData serviceCommunicationData = (ServiceCommunicationData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.connectionData, serviceCommunicationData.connectionData)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.carDataRPA, serviceCommunicationData.carDataRPA)) {
            return false;
        }
        // The window status is compared by identity with !=, while the other fields use
        // Intrinsics.areEqual, which also accepts nulls.
        if (this.sendWindowStatus != serviceCommunicationData.sendWindowStatus) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.serviceCommunicationMessages, serviceCommunicationData.serviceCommunicationMessages)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the order connectionData, carDataRPA, sendWindowStatus,
        // messages as ((a*31 + b)*31 + c)*31 + d; int overflow wraps. Any field added to equals
        // must be added here too.
        return (((((this.connectionData.hashCode() * 31) + this.carDataRPA.hashCode()) * 31) + this.sendWindowStatus.hashCode()) * 31) + this.serviceCommunicationMessages.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceCommunicationData(connectionData=" + this.connectionData + ", carDataRPA=" + this.carDataRPA + ", sendWindowStatus=" + this.sendWindowStatus + ", serviceCommunicationMessages=" + this.serviceCommunicationMessages + ")";
    }
}
