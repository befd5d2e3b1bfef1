/*
 * Expands pending requests into flat lists of VehicleAction. filterActionsByCapability keeps the
 * requests whose capability matches capabilityId according to Capability.Identifier.isEqual. It
 * then expands each one through flattenActions and flattens the per-request lists into a single
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class VehicleActionsKt {
  public static final List filterActionsByCapability(List vehicleActions, String capabilityId, boolean flag) {
    Intrinsics.checkNotNullParameter(vehicleActions, "$this$vehicleActions");
    Intrinsics.checkNotNullParameter(capabilityId, "capabilityId");
    ArrayList arrayList = new ArrayList();
    Iterator it = vehicleActions.iterator();
    while (it.hasNext()) {
      Object next = it.next();
      if (Capability.Identifier.isEqual(((PendingRequest) next).getCapability(), capabilityId)) {
        arrayList.add(next);
      }
    }
    Collection arrayList2 = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(arrayList, 10));
    Iterator it2 = arrayList.iterator();
    while (it2.hasNext()) {
      arrayList2.add(flattenActions((PendingRequest) it2.next(), flag));
    }
    return CollectionSizeKt.flatten(arrayList2);
  }

  public static final List flattenActions(PendingRequest pendingRequest, boolean flag) {
    List actions;
    Intrinsics.checkNotNullParameter(pendingRequest, "<this>");
    PendingRequest queuedOperation = pendingRequest.getQueuedOperation();
    // Recurses through the chain of queued operations, starting from an empty list when a request
    // has nothing queued. Each level adds one action built from its own fields, so a chain of
    // three requests yields three actions, and every one carries the same flag.
    if (queuedOperation == null || (actions = flattenActions(queuedOperation, flag)) == null) {
      actions = CollectionUtilsKt.emptyList();
    }
    return CollectionJoiner.plus(actions, new VehicleAction(pendingRequest.getCapability(), pendingRequest.getId(), pendingRequest.getStatus(), pendingRequest.getOperation(), pendingRequest.getPath(), flag, null));
  }
}
