package unnamed;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import technology.cariad.cat.genx.ConnectionState;
import technology.cariad.cat.genx.GenXError;
import technology.cariad.cat.genx.SendWindowState;
import technology.cariad.cat.genx.protocol.Address;
import technology.cariad.cat.genx.protocol.AddressDirection;
import technology.cariad.cat.genx.protocol.GlobalServiceID;
import technology.cariad.cat.genx.protocol.Message;
import technology.cariad.cat.genx.protocol.Priority;

public abstract class GenXMappingsKt {
   public static final Set getAllAddresses(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      Set supportedAddresses = getSupportedAddresses(companion);
      Address.Companion addressCompanion = Address.Companion;
      return SetsKt.plus(supportedAddresses, (Iterable)SetsKt.setOf(new Address[]{getVehicleAddressPa3(addressCompanion), getVehicleAddressP3(addressCompanion), getVehicleAddressPa5(addressCompanion), getVehicleAddressPa5Alt(addressCompanion)}));
   }

   public static final Set getSupportedAddresses(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return SetsKt.setOf(new Address[]{companion.getVehicleDataRequest(), companion.getVehicleDataResponse(), getVehicleAddressPa0(companion), getVehicleAddressP0(companion), getVehicleAddressPa1(companion), getVehicleAddressP1(companion), getVehicleAddressPa2(companion), getVehicleAddressP2(companion), getVehicleAddressPa3(companion), getVehicleAddressP3(companion), getVehicleAddressPa5(companion), getVehicleAddressPa5Alt(companion), getVehicleAddressPa4(companion), getVehicleAddressP4(companion), getPhoneAddressPa0(companion), getPhoneAddressPa1(companion), getPhoneAddressPa2(companion), getPhoneAddressPa3(companion)});
   }

   public static final Address getVehicleAddressPa1(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)1, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressP1(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdP(GlobalServiceID.Companion), (byte)1, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa2(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)2, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressP2(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdP(GlobalServiceID.Companion), (byte)2, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa3(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)3, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressP3(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdP(GlobalServiceID.Companion), (byte)3, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa5(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)5, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa5Alt(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)5, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa4(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)4, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressP4(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdP(GlobalServiceID.Companion), (byte)4, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressPa0(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)0, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getVehicleAddressP0(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdP(GlobalServiceID.Companion), (byte)0, AddressDirection.VehicleToPhone.INSTANCE);
   }

   public static final Address getPhoneAddressPa3(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)3, AddressDirection.PhoneToVehicle.INSTANCE);
   }

   public static final Address getPhoneAddressPa1(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)1, AddressDirection.PhoneToVehicle.INSTANCE);
   }

   public static final Address getPhoneAddressPa2(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)2, AddressDirection.PhoneToVehicle.INSTANCE);
   }

   public static final Address getPhoneAddressPa0(Address.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.address(getServiceIdPa(GlobalServiceID.Companion), (byte)0, AddressDirection.PhoneToVehicle.INSTANCE);
   }

   public static final byte toQueuingByte(Message message) {
      Intrinsics.checkNotNullParameter(message, "<this>");
      byte result;
      switch(message.getPriority()) {
      case LOW:
         result = (byte)(message.getRequiresQueuing() ? 1 : 0);
         break;
      case MIDDLE:
         result = (byte)(message.getRequiresQueuing() ? 3 : 2);
         break;
      case HIGH:
         result = (byte)(message.getRequiresQueuing() ? 5 : 4);
         break;
      case HIGHEST:
         result = (byte)(message.getRequiresQueuing() ? 7 : 6);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   public static final GlobalServiceID getServiceIdPa(GlobalServiceID.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.serviceId((byte)82, (byte)80, (byte)65);
   }

   public static final GlobalServiceID getServiceIdP(GlobalServiceID.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      return GenXProtocolValues.serviceId((byte)82, (byte)80, (byte)64);
   }

   public static final boolean isOdd(byte value) {
      return value % 2 != 0;
   }

   public static final Pair toErrorResult(GenXError error) {
      Intrinsics.checkNotNullParameter(error, "<this>");
      Pair result;
      if (error instanceof GenXError.CoreGenX) {
         GenXError.CoreGenX it = (GenXError.CoreGenX)error;
         result = TuplesKt.to(ConnectionErrorStatus.Error.INSTANCE, "CoreGenX error encountered: status = " + it.getStatus() + ", message = " + it.getMessage());
      } else if (!(error instanceof GenXError.InvalidConnection) && !(error instanceof GenXError.VehicleAlreadyClosed)) {
         if (error instanceof GenXError.Bluetooth) {
            result = TuplesKt.to(ConnectionErrorStatus.Rejected.INSTANCE, error + " received");
         } else if (error instanceof GenXError.ConnectNotAllowed) {
            result = TuplesKt.to(ConnectionErrorStatus.Rejected.INSTANCE, error + " received");
         } else {
            if (!(error instanceof GenXError.KeyExchangeAlreadyInProgress) && !(error instanceof GenXError.BeaconScanner) && !(error instanceof GenXError.InvalidQRCodeData) && !(error instanceof GenXError.InvalidQRCodeSignature) && !(error instanceof GenXError.Signing) && !(error instanceof GenXError.KeyExchangeCanceledByVehicle) && !(error instanceof GenXError.KeyExchangeClosedUnexpectedly)) {
               throw new NoWhenBranchMatchedException();
            }

            result = null;
         }
      } else {
         result = TuplesKt.to(ConnectionErrorStatus.Error.INSTANCE, error + " received");
      }

      return result;
   }

   public static final ConnectionStatus toConnectionState(ConnectionState state) {
      Intrinsics.checkNotNullParameter(state, "<this>");
      ConnectionStatus result;
      switch(state) {
      case CONNECTING:
         result = ConnectionStatus.CONNECTING;
         break;
      case CONNECTED:
         result = ConnectionStatus.CONNECTED;
         break;
      case DISCONNECTING:
         result = ConnectionStatus.DISCONNECTING;
         break;
      case INVALIDATED:
      case UNREACHABLE:
      case AWAITING_PAIRING:
      case REACHABLE:
         result = ConnectionStatus.DISCONNECTED;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   public static final Priority toPriority(byte value) {
      Priority result;
      if ('\u0000' <= value ? value < 2 : false) {
         result = Priority.LOW;
      } else if ('\u0002' <= value ? value < 4 : false) {
         result = Priority.MIDDLE;
      } else if ('\u0004' <= value ? value < 6 : false) {
         result = Priority.HIGH;
      } else {
         result = '\u0006' <= value ? (value < 8 ? Priority.HIGHEST : null) : null;
      }

      return result;
   }

   public static final WindowState toWindowState(SendWindowState state) {
      Intrinsics.checkNotNullParameter(state, "<this>");
      WindowState result;
      switch(state) {
      case FULL:
         result = WindowState.FULL;
         break;
      case CAPACITY_AVAILABLE:
         result = WindowState.NOT_FULL;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }
}
