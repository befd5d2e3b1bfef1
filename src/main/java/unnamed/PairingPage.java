/*
 * Defines a closed set of Parcelable page values, each holding a header and an enabled flag. Every
 * page except IdkPairing is a stateless singleton: it writes one int, and its creator reads that
 * int back and returns the shared INSTANCE, so a Parcel round trip gives back the same object.
 * Headers are either the NoDefaultHeader singleton or a DisplayDefaultHeader holding one int
 * index. Only DisplayDefaultHeader and IdkPairing parcel real data, so in those two types
 * writeToParcel and createFromParcel must keep the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base type for the pairing screen's pages (PairingScreen.kt names it PairingPage). No subclass parcels header2 or enabled, so after unparceling both
 * come from the subclass constructor. No subclass's equals or hashCode looks at them either.
 */
public abstract class PairingPage
        implements Parcelable {
    /**
     * Set by the subclass constructor. For the singleton pages it is fixed when the class loads,
     * so each of those page classes creates its DisplayDefaultHeader only once.
     */
    public final PairingHeader header2;
    /**
     * QrCodePairing is the only page that skips the mask constructor, so it is the only one left
     * false. Every other page passes false with mask 2 and ends up true.
     */
    public final boolean enabled;

    /**
     * Goes straight to the two-argument constructor. The marker only tells the signatures apart,
     * so callers pass null for it.
     */
    public PairingPage(PairingHeader header2, boolean enabled, DefaultConstructorMarker marker) {
        this(header2, enabled);
    }

    /**
     * Every other constructor in the hierarchy ends here. The values are stored exactly as passed.
     */
    public PairingPage(PairingHeader header2, boolean enabled) {
        this.header2 = header2;
        this.enabled = enabled;
    }

    // Bit 2 of the mask selects the default value (true) for enabled.
    public PairingPage(PairingHeader pairingHeader, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Example: SelectPairingOption passes (DisplayDefaultHeader(1), false, 2). 2 & 2 is 2,
        // which is non-zero, so enabled becomes true. A mask of 0 would keep the false that was
        // passed.
        this(pairingHeader, (mask & 2) != 0 ? true : enabled, null);
    }

    /**
     * For a HeaderPairing this is the same reference as headerOrNull.
     */
    public final PairingHeader getHeader() {
        return this.header2;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Stateless page with the NoDefaultHeader singleton as its header. Its constructor does not
     * use the mask, so this is the only page whose enabled stays false.
     */
    public static final class QrCodePairing
            extends PairingPage
            implements Parcelable {
        /**
         * Created when the class loads. From then on CREATOR returns this same object for every
         * unparcel, so identity checks against INSTANCE still hold after a Parcel round trip.
         */
        public static final QrCodePairing INSTANCE = new QrCodePairing();
        public static final Parcelable.Creator<QrCodePairing> CREATOR = new QrCodePairingCreator();

        public QrCodePairing() {
            super(PairingHeader.NoDefaultHeader.INSTANCE, false, null);
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // The page has no state, so it writes a single int 1. The creator must read exactly
            // one int back to keep the parcel position aligned for whatever follows.
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any two QrCodePairing objects are equal, including ones built through the public
            // constructor instead of INSTANCE.
            return other instanceof QrCodePairing;
        }

        public int hashCode() {
            // A fixed value stays consistent with equals because all instances compare equal.
            return 1171743009;
        }

        public String toString() {
            return "QrCodePairing";
        }

        public static final class QrCodePairingCreator
                implements Parcelable.Creator<QrCodePairing> {
            public final QrCodePairing createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Reads the int written by writeToParcel and discards it, only to move the parcel
                // cursor past it.
                in.readInt();
                return QrCodePairing.INSTANCE;
            }

            /**
             * Standard Parcelable array factory; the array slots start as null.
             */
            public final QrCodePairing[] newArray(int size) {
                return new QrCodePairing[size];
            }
        }
    }

    /**
     * Singleton page whose header is a DisplayDefaultHeader with index 2. Mask 2 makes its enabled
     * true, and it parcels the same way as QrCodePairing.
     */
    public static final class QrCodePairingInstructions
            extends PairingPage
            implements Parcelable {
        public static final QrCodePairingInstructions INSTANCE = new QrCodePairingInstructions();
        public static final Parcelable.Creator<QrCodePairingInstructions> CREATOR = new QrCodePairingInstructionsCreator();

        public QrCodePairingInstructions() {
            // Builds its own DisplayDefaultHeader(2). It equals the headers of IdkVehicleList and
            // ConnectManuallyDdaSelection by value but is a separate object.
            super(new PairingHeader.DisplayDefaultHeader(2), false, 2, null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof QrCodePairingInstructions;
        }

        public int hashCode() {
            return -694046362;
        }

        public String toString() {
            return "QrCodePairingInstructions";
        }

        public static final class QrCodePairingInstructionsCreator
                implements Parcelable.Creator<QrCodePairingInstructions> {
            public final QrCodePairingInstructions createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return QrCodePairingInstructions.INSTANCE;
            }

            public final QrCodePairingInstructions[] newArray(int size) {
                return new QrCodePairingInstructions[size];
            }
        }
    }

    /**
     * Singleton page with header index 1, the lowest index any page here uses, and enabled true.
     */
    public static final class SelectPairingOption
            extends PairingPage
            implements Parcelable {
        public static final SelectPairingOption INSTANCE = new SelectPairingOption();
        public static final Parcelable.Creator<SelectPairingOption> CREATOR = new SelectPairingOptionCreator();

        public SelectPairingOption() {
            super(new PairingHeader.DisplayDefaultHeader(1), false, 2, null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectPairingOption;
        }

        public int hashCode() {
            return -2122757528;
        }

        public String toString() {
            return "SelectPairingOption";
        }

        public static final class SelectPairingOptionCreator
                implements Parcelable.Creator<SelectPairingOption> {
            public final SelectPairingOption createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return SelectPairingOption.INSTANCE;
            }

            public final SelectPairingOption[] newArray(int size) {
                return new SelectPairingOption[size];
            }
        }
    }

    /**
     * Abstract page that passes its header with mask 2, so every subclass gets enabled true. It
     * also keeps the header in a second field.
     */
    public static abstract class HeaderPairing
            extends PairingPage
            implements Parcelable {
        /**
         * Always the same reference as header2, because both are assigned from the constructor's
         * header argument.
         */
        public final PairingHeader headerOrNull;

        /**
         * The marker is ignored; this forwards to the one-argument constructor.
         */
        public HeaderPairing(PairingHeader header, DefaultConstructorMarker marker) {
            this(header);
        }

        public HeaderPairing(PairingHeader header) {
            super(header, false, 2, null);
            this.headerOrNull = header;
        }

        /**
         * Singleton HeaderPairing that uses the NoDefaultHeader singleton. It parcels as one int,
         * like the other stateless pages.
         */
        public static final class AlreadyPaired
                extends HeaderPairing
                implements Parcelable {
            public static final AlreadyPaired INSTANCE = new AlreadyPaired();
            public static final Parcelable.Creator<AlreadyPaired> CREATOR = new AlreadyPairedCreator();

            public AlreadyPaired() {
                super(PairingHeader.NoDefaultHeader.INSTANCE, null);
            }

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                dest.writeInt(1);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof AlreadyPaired;
            }

            public int hashCode() {
                return -1445580142;
            }

            public String toString() {
                return "AlreadyPaired";
            }

            public static final class AlreadyPairedCreator
                    implements Parcelable.Creator<AlreadyPaired> {
                public final AlreadyPaired createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "parcel");
                    in.readInt();
                    return AlreadyPaired.INSTANCE;
                }

                public final AlreadyPaired[] newArray(int size) {
                    return new AlreadyPaired[size];
                }
            }
        }

        /**
         * Singleton HeaderPairing with the NoDefaultHeader singleton. Apart from toString it
         * matches AlreadyPaired.
         */
        public static final class GenericPairing
                extends HeaderPairing
                implements Parcelable {
            public static final GenericPairing INSTANCE = new GenericPairing();
            public static final Parcelable.Creator<GenericPairing> CREATOR = new GenericPairingCreator();

            public GenericPairing() {
                super(PairingHeader.NoDefaultHeader.INSTANCE, null);
            }

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                dest.writeInt(1);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof GenericPairing;
            }

            public int hashCode() {
                return 1661554104;
            }

            public String toString() {
                // Returns "Generic" instead of the class name, so log text will not show the type
                // name GenericPairing.
                return "Generic";
            }

            public static final class GenericPairingCreator
                    implements Parcelable.Creator<GenericPairing> {
                public final GenericPairing createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "parcel");
                    in.readInt();
                    return GenericPairing.INSTANCE;
                }

                public final GenericPairing[] newArray(int size) {
                    return new GenericPairing[size];
                }
            }
        }
    }

    /**
     * Parcelable interface with no members of its own. The nested NoDefaultHeader and
     * DisplayDefaultHeader implement it.
     */
    public static interface PairingHeader
            extends Parcelable {

        /**
         * Stateless header singleton. QrCodePairing, AlreadyPaired, GenericPairing and IdkPairing
         * all reuse its INSTANCE.
         */
        public static final class NoDefaultHeader
                implements Parcelable,
                PairingHeader {
            public static final NoDefaultHeader INSTANCE = new NoDefaultHeader();
            public static final Parcelable.Creator<NoDefaultHeader> CREATOR = new NoDefaultHeaderCreator();

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                dest.writeInt(1);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof NoDefaultHeader;
            }

            public int hashCode() {
                return 431080983;
            }

            public String toString() {
                return "NoDefaultHeader";
            }

            public static final class NoDefaultHeaderCreator
                    implements Parcelable.Creator<NoDefaultHeader> {
                /**
                 * Like the page creators, it consumes the one written int and returns the shared
                 * INSTANCE.
                 */
                public final NoDefaultHeader createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "parcel");
                    in.readInt();
                    return NoDefaultHeader.INSTANCE;
                }

                public final NoDefaultHeader[] newArray(int size) {
                    return new NoDefaultHeader[size];
                }
            }
        }

        /**
         * Header holding one int. Unlike NoDefaultHeader it is a value type with no INSTANCE, so
         * each unparcel creates a new object that compares equal to the original.
         */
        public static final class DisplayDefaultHeader
                implements Parcelable,
                PairingHeader {
            public final int visualPageIndex;
            public static final Parcelable.Creator<DisplayDefaultHeader> CREATOR = new DisplayDefaultHeaderCreator();

            public DisplayDefaultHeader(int visualPageIndex) {
                this.visualPageIndex = visualPageIndex;
            }

            public final int getVisualPageIndex() {
                return this.visualPageIndex;
            }

            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel dest, int flags) {
                Intrinsics.checkNotNullParameter(dest, "dest");
                // The index is the only field parcelled. createFromParcel reads it back as the
                // sole constructor argument.
                dest.writeInt(this.visualPageIndex);
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof DisplayDefaultHeader)) {
                    return false;
                }
                // Example: DisplayDefaultHeader(2) equals any other DisplayDefaultHeader(2) but
                // not DisplayDefaultHeader(3).
                return this.visualPageIndex == ((DisplayDefaultHeader)other).visualPageIndex;
            }

            public int hashCode() {
                // Integer.hashCode returns the int itself, so index 2 hashes to 2. This matches
                // equals, which looks only at the index.
                return Integer.hashCode(this.visualPageIndex);
            }

            public String toString() {
                // ConnectManuallyPairing's header, for example, prints as
                // DisplayDefaultHeader(visualPageIndex=3).
                return "DisplayDefaultHeader(visualPageIndex=" + this.visualPageIndex + ")";
            }

            public static final class DisplayDefaultHeaderCreator
                    implements Parcelable.Creator<DisplayDefaultHeader> {
                public final DisplayDefaultHeader createFromParcel(Parcel in) {
                    Intrinsics.checkNotNullParameter(in, "parcel");
                    return new DisplayDefaultHeader(in.readInt());
                }

                public final DisplayDefaultHeader[] newArray(int size) {
                    return new DisplayDefaultHeader[size];
                }
            }
        }

    }

    /**
     * Singleton page with header index 3, the highest index used here, and enabled true.
     */
    public static final class ConnectManuallyPairing
            extends PairingPage
            implements Parcelable {
        public static final ConnectManuallyPairing INSTANCE = new ConnectManuallyPairing();
        public static final Parcelable.Creator<ConnectManuallyPairing> CREATOR = new ConnectManuallyPairingCreator();

        public ConnectManuallyPairing() {
            super(new PairingHeader.DisplayDefaultHeader(3), false, 2, null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ConnectManuallyPairing;
        }

        public int hashCode() {
            return -1068361948;
        }

        public String toString() {
            return "ConnectManuallyPairing";
        }

        public static final class ConnectManuallyPairingCreator
                implements Parcelable.Creator<ConnectManuallyPairing> {
            public final ConnectManuallyPairing createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return ConnectManuallyPairing.INSTANCE;
            }

            public final ConnectManuallyPairing[] newArray(int size) {
                return new ConnectManuallyPairing[size];
            }
        }
    }

    /**
     * Singleton page with header index 2 and enabled true. equals checks only the class, so it
     * never equals another page type that has the same header.
     */
    public static final class IdkVehicleList
            extends PairingPage
            implements Parcelable {
        public static final IdkVehicleList INSTANCE = new IdkVehicleList();
        public static final Parcelable.Creator<IdkVehicleList> CREATOR = new IdkVehicleListCreator();

        public IdkVehicleList() {
            super(new PairingHeader.DisplayDefaultHeader(2), false, 2, null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof IdkVehicleList;
        }

        public int hashCode() {
            return 1218653203;
        }

        public String toString() {
            return "IdkVehicleList";
        }

        public static final class IdkVehicleListCreator
                implements Parcelable.Creator<IdkVehicleList> {
            public final IdkVehicleList createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return IdkVehicleList.INSTANCE;
            }

            public final IdkVehicleList[] newArray(int size) {
                return new IdkVehicleList[size];
            }
        }
    }

    /**
     * Singleton page with header index 2 and enabled true, parcelled as one int like the other
     * stateless pages.
     */
    public static final class ConnectManuallyDdaSelection
            extends PairingPage
            implements Parcelable {
        public static final ConnectManuallyDdaSelection INSTANCE = new ConnectManuallyDdaSelection();
        public static final Parcelable.Creator<ConnectManuallyDdaSelection> CREATOR = new ConnectManuallyDdaSelectionCreator();

        public ConnectManuallyDdaSelection() {
            super(new PairingHeader.DisplayDefaultHeader(2), false, 2, null);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(1);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ConnectManuallyDdaSelection;
        }

        public int hashCode() {
            return -460936241;
        }

        public String toString() {
            return "ConnectManuallyDdaSelection";
        }

        public static final class ConnectManuallyDdaSelectionCreator
                implements Parcelable.Creator<ConnectManuallyDdaSelection> {
            public final ConnectManuallyDdaSelection createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                in.readInt();
                return ConnectManuallyDdaSelection.INSTANCE;
            }

            public final ConnectManuallyDdaSelection[] newArray(int size) {
                return new ConnectManuallyDdaSelection[size];
            }
        }
    }

    /**
     * The only page that carries data, a vin and a nickname. Its header is NoDefaultHeader and
     * enabled is true. It has no INSTANCE, and equality is by value.
     */
    public static final class IdkPairing
            extends PairingPage
            implements Parcelable {
        public final String vin;
        public final String nickname;
        public static final Parcelable.Creator<IdkPairing> CREATOR = new IdkPairingCreator();

        public IdkPairing(String vin, String nickname) {
            super(PairingHeader.NoDefaultHeader.INSTANCE, false, 2, null);
            // Throws on a null vin or nickname after the super call has already run. The same
            // check applies to strings read back in createFromParcel.
            Intrinsics.checkNotNullParameter(vin, "vin");
            Intrinsics.checkNotNullParameter(nickname, "nickname");
            this.vin = vin;
            this.nickname = nickname;
        }

        public final String getVin() {
            return this.vin;
        }

        public final String getNickname() {
            return this.nickname;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            // Writes vin first and nickname second. createFromParcel reads them in that same
            // order, so changing one side alone would swap the two fields.
            dest.writeString(this.vin);
            dest.writeString(this.nickname);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IdkPairing)) {
                return false;
            }
            // Intrinsics.areEqual compares with equals and treats two nulls as equal. Here both
            // fields are already non-null.
            if (!Intrinsics.areEqual(this.vin, ((IdkPairing)other).vin)) {
                return false;
            }
            return Intrinsics.areEqual(this.nickname, ((IdkPairing)other).nickname);
        }

        public int hashCode() {
            // Example: vin "A" hashes to 65 and nickname "B" to 66, giving 65 * 31 + 66 = 2081.
            return this.vin.hashCode() * 31 + this.nickname.hashCode();
        }

        public String toString() {
            return "IdkPairing(vin=" + this.vin + ", nickname=" + this.nickname + ")";
        }

        public static final class IdkPairingCreator
                implements Parcelable.Creator<IdkPairing> {
            public final IdkPairing createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so the first readString fills vin and
                // the second fills nickname, matching writeToParcel.
                return new IdkPairing(in.readString(), in.readString());
            }

            public final IdkPairing[] newArray(int size) {
                return new IdkPairing[size];
            }
        }
    }

}
