/*
 * Checks requests against capability data in the current alerts state before they reach the API
 * client. findCapability walks from state to configuration, to vehicle capabilities, to the
 * capability map, and returns null at the first missing link. The ensure methods turn that lookup
 * into specific ApiError values. checkRequest chains them, and executeRequest builds a request,
 * checks it, and either returns a Failure or hands the request to the client.
 */
package unnamed;

import java.util.Map;

import technology.cariad.cat.utility.result.Failure;

public abstract class CapabilityUtils {

    /**
     * A missing state, configuration, capabilities object, map or entry all give null, so
     * ensureSupportedAndEnabled reports every one of them as the same retry error.
     */
    public static final Capability findCapability(AlertsSource alertsSource, String capabilityId) {
        Intrinsics.h(alertsSource, "$this$capability");
        Intrinsics.h(capabilityId, "capabilityId");
        AlertsState state = AlertsStateFactory.create(alertsSource.getContext().getStateHolder().getState());
        if (state == null) {
            return null;
        }
        UserCapabilities.UserCapabilitiesData rpaConfig = (UserCapabilities.UserCapabilitiesData) state.getRemoteParkAssistConfiguration();
        if (rpaConfig == null) {
            return null;
        }
        VehicleCapabilities capabilities = rpaConfig.getCapabilities();
        if (capabilities == null) {
            return null;
        }
        Map capabilityMap = capabilities.getCapabilities();
        if (capabilityMap == null) {
            return null;
        }
        // The string id is wrapped with Capability.Identifier.of before the lookup, and an absent
        // key yields null.
        return (Capability) capabilityMap.get(Capability.Identifier.of(capabilityId));
    }

    /**
     * Always builds a timeout error for the source's own capability id and API context, without
     * consulting state.
     */
    public static final ServiceError.ApiError.CapabilityError.CapabilityTimeoutError createUnavailableFailure(AlertsSource alertsSource) {
        Intrinsics.h(alertsSource, "<this>");
        return new ServiceError.ApiError.CapabilityError.CapabilityTimeoutError(alertsSource.getCapabilityId(), alertsSource.getContext().getApiContext(), null);
    }

    /**
     * Checks support and enabled status before the operation, so a missing capability shows up as
     * a retry error rather than an operation error. The first non-null error wins, and null means
     * the request may go ahead.
     */
    public static final ServiceError.ApiError checkRequest(AlertsSource alertsSource, HistoryRequestBase request) {
        Intrinsics.h(alertsSource, "<this>");
        Intrinsics.h(request, "request");
        String capabilityId = request.getCapabilityId();
        ServiceError.ApiError apiError = ensureSupportedAndEnabled(alertsSource, capabilityId);
        if (apiError == null) {
            String capabilityId2 = request.getCapabilityId();
            ServiceError.ApiError apiError2 = ensureOperationSupported(alertsSource, request.getOperationId(), capabilityId2);
            return apiError2;
        } else {
            return apiError;
        }
    }

    /**
     * Only named operations are checked. A named one fails when the capability is missing or lacks
     * that name, and an unnamed one always passes.
     */
    public static final ServiceError.ApiError ensureOperationSupported(AlertsSource alertsSource, OperationRef operationId, String capabilityId) {
        ServiceError.ApiError.CapabilityError.CapabilityOperationError capabilityOperationError;
        Intrinsics.h(alertsSource, "$this$ensureOperationSupported");
        Intrinsics.h(operationId, "operationId");
        Intrinsics.h(capabilityId, "capabilityId");
        if (operationId instanceof OperationRef.NamedOperation) {
            Capability capability = findCapability(alertsSource, capabilityId);
            if (capability == null || !capability.hasOperation(((OperationRef.NamedOperation) operationId).getName())) {
                capabilityOperationError = new ServiceError.ApiError.CapabilityError.CapabilityOperationError(capabilityId, ((OperationRef.NamedOperation) operationId).getName(), alertsSource.getContext().getApiContext(), null);
            } else {
                capabilityOperationError = null;
            }
        } else if (operationId instanceof OperationRef.UnnamedOperation) {
            capabilityOperationError = null;
        } else {
            // Reached only by an OperationRef subtype outside the two handled cases.
            throw new NoWhenBranchMatchedException();
        }
        return capabilityOperationError;
    }

    /**
     * No capability gives CapabilityRetryError, a disabled one gives CapabilityStatusError, and an
     * enabled one gives null.
     */
    public static final ServiceError.ApiError ensureSupportedAndEnabled(AlertsSource alertsSource, String capabilityId) {
        ServiceError.ApiError.CapabilityError apiError;
        Intrinsics.h(alertsSource, "$this$ensureSupportedAndEnabled");
        Intrinsics.h(capabilityId, "capabilityId");

        Capability capability = findCapability(alertsSource, capabilityId);
        if (capability == null) {
            apiError = new ServiceError.ApiError.CapabilityError.CapabilityRetryError(capabilityId, alertsSource.getContext().getApiContext(), null);
        } else {
            apiError = !capability.isEnabled() ? new ServiceError.ApiError.CapabilityError.CapabilityStatusError(capabilityId, alertsSource.getContext().getApiContext(), null) : null;
        }
        if (apiError == null) {
            return null;
        } else {
            return apiError;
        }
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, the given capabilityId is replaced by the
     * source's own id. For example, i = 1 replaces it and i = 0 keeps it.
     */
    public static ServiceError.ApiError ensureSupportedAndEnabledDefault(AlertsSource alertsSource, String capabilityId, int i, Object obj) {
        if ((i & 1) != 0) {
            capabilityId = alertsSource.getCapabilityId();
        }
        ServiceError.ApiError enabled = ensureSupportedAndEnabled(alertsSource, capabilityId);
        return enabled;
    }

    public static final Capability findDefaultCapability(AlertsSource alertsSource) {
        Intrinsics.h(alertsSource, "<this>");
        return findCapability(alertsSource, alertsSource.getCapabilityId());
    }

    /**
     * An invalid request returns a Failure wrapping the ApiError without calling the client.
     * Otherwise the client's result for this continuation is returned unchanged.
     */
    public static final Object executeRequest(AlertsSource alertsSource, Function1 function1, Continuation continuation) {
        HistoryRequestBase request = (HistoryRequestBase) function1.invoke(alertsSource.getContext());
        ServiceError.ApiError error = checkRequest(alertsSource, request);
        if (error != null) {
            return new Failure(error);
        }
        return alertsSource.getContext().getApiClient().execute(request, continuation);
    }
}
