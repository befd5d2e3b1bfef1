/*
 * Turns the parking feature's state into the title and text keys of the ErrorText shown to the
 * user. alertFor is the entry point: it routes a missing interruption to the app-status alert, a
 * failed parking run (Interruption2) to parkingFailedAlert, an interruption to interruptionAlert
 * and an expiration to parkingFinishedAlert. Most builders pick a Pair of keys in a when and
 * unpack it into ErrorText, and connection cases reuse connectionLostText as a shared fallback.
 * Each when over interruption types ends in an else that throws NoWhenBranchMatchedException, so
 * an unmapped kind fails at once instead of showing a blank alert. The functions keep no state and
 * can be called in any order.
 */
package unnamed

/**
 * Builds the alert shown when there is no interruption, so its result depends only on the
 * app-level status.
 */
fun appStatusAlert(appStatusAlert: AppStatusAlert): ErrorText {
    // This when has no else, so it must cover every AppStatusAlert value, and a new value will not
    // compile until it is mapped here.
    return when (appStatusAlert) {
        // NONE still produces an alert: the shared connection-lost pair is unpacked into
        // ErrorText, giving parking_failed_connection_lost_title and
        // parking_failed_connection_lost_text.
        AppStatusAlert.NONE -> connectionLostText().let { ErrorText(it.first, it.second) }
        AppStatusAlert.MULTITOUCH_DETECTED -> ErrorText("interruption_multi_touch_detected_title", "interruption_multi_touch_detected_text")
    }
}

/**
 * Picks the alert for the current parking state; only a null interruption reads appStatusAlert.
 * Branches are tested top to bottom, so an object implementing both Interruption2 and Interruption
 * is handled as Interruption2.
 */
fun alertFor(
    interruption: Interruptions?,
    appStatusAlert: AppStatusAlert
): ErrorText =
    when (interruption) {
        // For example, null with MULTITOUCH_DETECTED gives the multi-touch title and text, while
        // null with NONE gives the connection-lost keys.
        null -> appStatusAlert(appStatusAlert)
        is Interruptions.Interruption2 -> parkingFailedAlert(interruption)
        is Interruptions.Interruption -> interruptionAlert(interruption)
        is Interruptions.Expiration -> parkingFinishedAlert()
        // The interruption kinds are Java interfaces, not sealed: another kind fails as a sealed when would.
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Ignores the Expiration's contents: every expiration maps to the same title and description keys.
 */
fun parkingFinishedAlert() =
    ErrorText("parking_finished_timeout_title2", "parking_finished_timeout_description2")

/**
 * Maps each in-progress interruption type to a title and text key pair, then destructures the pair
 * into ErrorText. For example, a ChargeLevelLow interruption yields
 * ErrorText("interruption_charge_level_low_title", "interruption_charge_level_low_text"). The text
 * half may be null, as in the BadConnectionQuality branch.
 */
fun interruptionAlert(interruption: Interruptions.Interruption): ErrorText =
    when (interruption) {
        is Interruptions.Interruption.AirSuspensionHeightNio ->
            "interruption_air_suspension_height_nio_title" to
                "interruption_air_suspension_height_nio_text"
        // Matched by equality with its shared INSTANCE rather than with an is check, so the result
        // depends on the value comparing equal to that instance. This is the only branch here with
        // a null text, so the alert has a title only.
        Interruptions.Interruption.BadConnectionQuality.INSTANCE ->
            "interruption_bad_connection_quality_title" to
                null
        is Interruptions.Interruption.ChargeLevelLow ->
            "interruption_charge_level_low_title" to
                "interruption_charge_level_low_text"
        is Interruptions.Interruption.ChargingPlugPlugged ->
            "interruption_charging_plug_plugged_title" to
                "interruption_charging_plug_plugged_text"
        is Interruptions.Interruption.CountryNotAllowed ->
            "interruption_country_not_allowed_title" to
                "interruption_country_not_allowed_text"
        is Interruptions.Interruption.DoorsAndFlaps ->
            "interruption_doors_and_flaps_title" to
                "interruption_doors_and_flaps_text"
        is Interruptions.Interruption.FunctionNotAvailable ->
            "interruption_function_not_available_title" to
                "interruption_function_not_available_text"
        is Interruptions.Interruption.GarageDoorOpen ->
            "interruption_garage_door_open_title" to
                "interruption_garage_door_open_text"
        is Interruptions.Interruption.InteractionDetected ->
            "interruption_interaction_detected_title" to
                "interruption_interaction_detected_text"
        is Interruptions.Interruption.IntrusionVehicleSystem ->
            "interruption_intervention_vehicle_system_title" to
                "interruption_intervention_vehicle_system_text"
        is Interruptions.Interruption.KabVokoVkmOn ->
            "interruption_kab_voko_vkm_on_title" to
                "interruption_kab_voko_vkm_on_text"
        is Interruptions.Interruption.KabVovoVkmOff ->
            "interruption_kab_voko_vkm_off_title" to
                "interruption_kab_voko_vkm_off_text"
        is Interruptions.Interruption.KeyInsideInterior ->
            "interruption_key_inside_interior_title" to
                "interruption_key_inside_interior_text"
        is Interruptions.Interruption.KeyOutOfRange ->
            "interruption_key_out_of_range_title" to
                "interruption_key_out_of_range_text"
        is Interruptions.Interruption.KeySwitchOperated ->
            "interruption_key_switch_operated_title" to
                "interruption_key_switch_operated_text"
        is Interruptions.Interruption.MalFunction ->
            "interruption_malfunction_title" to
                "interruption_malfunction_text"
        is Interruptions.Interruption.MaxDistanceReached ->
            "interruption_max_distance_reached_title" to
                "interruption_max_distance_reached_text"
        is Interruptions.Interruption.MaxMovesReached ->
            "interruption_max_moves_reached_title" to
                "interruption_max_moves_reached_text"
        is Interruptions.Interruption.MultipleKeysDetected ->
            "interruption_multiple_keys_detected_title" to
                "interruption_multiple_keys_detected_text"
        is Interruptions.Interruption.NoContinuationOfTheJourney ->
            "interruption_no_continuation_of_the_journey_title" to
                "interruption_no_continuation_of_the_journey_text"
        is Interruptions.Interruption.ObstacleDetected ->
            "interruption_obstacle_detected_title" to
                "interruption_obstacle_detected_text"
        is Interruptions.Interruption.OffRoadActive ->
            "interruption_off_road_active_title" to
                "interruption_off_road_active_text"
        is Interruptions.Interruption.PpErrorKeyAuthorizer ->
            "interruption_pp_error_key_authorizer_title" to
                "interruption_pp_error_key_authorizer_text"
        is Interruptions.Interruption.PpLossPosOk ->
            "interruption_pp_loss_pos_ok_title" to
                "interruption_pp_loss_pos_ok_text"
        is Interruptions.Interruption.ParkingSpaceTooSmall ->
            "interruption_parking_space_too_small_title" to
                "interruption_parking_space_too_small_text"
        is Interruptions.Interruption.ReceptionObstructed ->
            "interruption_reception_obstructed_title" to
                "interruption_reception_obstructed_text"
        // Like BadConnectionQuality, matched against its shared INSTANCE rather than by type.
        Interruptions.Interruption.ReverseNotPossible.INSTANCE ->
            "interruption_reverse_not_possible_title" to
                "interruption_reverse_not_possible_text"
        is Interruptions.Interruption.RouteNotTrained ->
            "interruption_route_not_trained_title" to
                "interruption_route_not_trained_text"
        // Also matched by equality with its INSTANCE, not with is.
        Interruptions.Interruption.ScenarioSelectionFailed.INSTANCE ->
            "interruption_scenario_selection_failed_title" to
                "interruption_scenario_selection_failed_text"
        is Interruptions.Interruption.ShuntingAreaTooSmall ->
            "interruption_shunting_area_too_small_title" to
                "interruption_shunting_area_too_small_text"
        is Interruptions.Interruption.StandbyIncreasedDrivingResistance ->
            "interruption_standby_increased_driving_resistance_title" to
                "interruption_standby_increased_driving_resistance_text"
        is Interruptions.Interruption.TerminationByGwsm ->
            "interruption_termination_by_gwsm_title" to
                "interruption_termination_by_gwsm_text"
        is Interruptions.Interruption.TerminationEscIntervention ->
            "interruption_termination_esc_intervention_title" to
                "interruption_termination_esc_intervention_text"
        is Interruptions.Interruption.TerminationIncreasedDrivingResistance ->
            "interruption_termination_increased_driving_resistance_title" to
                "interruption_termination_increased_driving_resistance_text"
        is Interruptions.Interruption.TerminationTskGradient ->
            "interruption_termination_tsk_gradient_title" to
                "interruption_termination_tsk_gradient_text"
        is Interruptions.Interruption.Timeout ->
            "interruption_timeout_title" to
                "interruption_timeout_text"
        is Interruptions.Interruption.TrafficDetected ->
            "interruption_traffic_detected_title" to
                "interruption_traffic_detected_text"
        is Interruptions.Interruption.TrailerDetected ->
            "interruption_trailer_detected_title" to
                "interruption_trailer_detected_text"
        // The interruption kinds are Java interfaces, not sealed: another kind fails as a sealed when would.
        else -> throw NoWhenBranchMatchedException()
    }.let { (title, text) -> ErrorText(title, text) }

/**
 * Same scheme as interruptionAlert but with parking_failed_ keys, for runs that ended in failure.
 * Connection failures are the only case that does not pick its keys here: connectionErrorText
 * chooses them from the connection status. For example, Interruption2.Timeout yields
 * ErrorText("parking_failed_timeout_title", "parking_failed_timeout_text").
 */
fun parkingFailedAlert(interruption: Interruptions.Interruption2): ErrorText =
    when (interruption) {
        is Interruptions.Interruption2.AirSuspensionHeightNio ->
            "parking_failed_air_suspension_height_nio_title" to
                "parking_failed_air_suspension_height_nio_text"
        is Interruptions.Interruption2.ChargeLevelLow ->
            "parking_failed_charge_level_low_title" to
                "parking_failed_charge_level_low_text"
        is Interruptions.Interruption2.ChargingPlugPlugged ->
            "parking_failed_charging_plug_plugged_title" to
                "parking_failed_charging_plug_plugged_text"
        is Interruptions.Interruption2.Connection -> connectionErrorText(interruption)
        is Interruptions.Interruption2.CountryNotAllowed ->
            "parking_failed_country_not_allowed_title" to
                "parking_failed_country_not_allowed_text"
        is Interruptions.Interruption2.DoorsAndFlaps ->
            "parking_failed_doors_and_flaps_title" to
                "parking_failed_doors_and_flaps_text"
        is Interruptions.Interruption2.FunctionNotAvailable ->
            "parking_failed_function_not_available_title" to
                "parking_failed_function_not_available_text"
        is Interruptions.Interruption2.GarageDoorOpen ->
            "parking_failed_garage_door_open_title" to
                "parking_failed_garage_door_open_text"
        is Interruptions.Interruption2.InteractionDetected ->
            "parking_failed_interaction_detected_title" to
                "parking_failed_interaction_detected_text"
        // Matched by equality with its INSTANCE; its keys use engine_start_timeout rather than the
        // type's own name.
        Interruptions.Interruption2.InternalMotorStartTimeout.INSTANCE ->
            "parking_failed_engine_start_timeout_title" to
                "parking_failed_engine_start_timeout_text"
        is Interruptions.Interruption2.IntrusionVehicleSystem ->
            "parking_failed_intervention_vehicle_system_title" to
                "parking_failed_intervention_vehicle_system_text"
        is Interruptions.Interruption2.KabVokoVkmOn ->
            "parking_failed_kab_voko_vkm_on_title" to
                "parking_failed_kab_voko_vkm_on_text"
        is Interruptions.Interruption2.KabVovoVkmOff ->
            "parking_failed_kab_voko_vkm_off_title" to
                "parking_failed_kab_voko_vkm_off_text"
        is Interruptions.Interruption2.KeyInsideInterior ->
            "parking_failed_key_inside_interior_title" to
                "parking_failed_key_inside_interior_text"
        is Interruptions.Interruption2.KeyOutOfRange ->
            "parking_failed_key_out_of_range_title" to
                "parking_failed_key_out_of_range_text"
        is Interruptions.Interruption2.KeySwitchOperated ->
            "parking_failed_key_switch_operated_title" to
                "parking_failed_key_switch_operated_text"
        is Interruptions.Interruption2.MalFunction ->
            "parking_failed_malfunction_title" to
                "parking_failed_malfunction_text"
        is Interruptions.Interruption2.MaxDistanceReached ->
            "parking_failed_max_distance_reached_title" to
                "parking_failed_max_distance_reached_text"
        is Interruptions.Interruption2.MaxMovesReached ->
            "parking_failed_max_moves_reached_title" to
                "parking_failed_max_moves_reached_text"
        is Interruptions.Interruption2.MultipleKeysDetected ->
            "parking_failed_multiple_keys_detected_title" to
                "parking_failed_multiple_keys_detected_text"
        is Interruptions.Interruption2.NoContinuationOfTheJourney ->
            "parking_failed_no_continuation_of_the_journey_title" to
                "parking_failed_no_continuation_of_the_journey_text"
        is Interruptions.Interruption2.ObstacleDetected ->
            "parking_failed_obstacle_detected_title" to
                "parking_failed_obstacle_detected_text"
        is Interruptions.Interruption2.OffRoadActive ->
            "parking_failed_off_road_active_title" to
                "parking_failed_off_road_active_text"
        is Interruptions.Interruption2.PpErrorKeyAuthorizer ->
            "parking_failed_pp_error_key_authorizer_title" to
                "parking_failed_pp_error_key_authorizer_text"
        is Interruptions.Interruption2.PpLossPosOk ->
            "parking_failed_pp_loss_pos_ok_title" to
                "parking_failed_pp_loss_pos_ok_text"
        is Interruptions.Interruption2.ParkingSpaceTooSmall ->
            "parking_failed_parking_space_too_small_title" to
                "parking_failed_parking_space_too_small_text"
        is Interruptions.Interruption2.ReceptionObstructed ->
            "parking_failed_reception_obstructed_title" to
                "parking_failed_reception_obstructed_text"
        is Interruptions.Interruption2.RouteNotTrained ->
            "parking_failed_route_not_trained_title" to
                "parking_failed_route_not_trained_text"
        is Interruptions.Interruption2.ShuntingAreaTooSmall ->
            "parking_failed_shunting_area_too_small_title" to
                "parking_failed_shunting_area_too_small_text"
        is Interruptions.Interruption2.StandbyIncreasedDrivingResistance ->
            "parking_failed_standby_increased_driving_resistance_title" to
                "parking_failed_standby_increased_driving_resistance_text"
        is Interruptions.Interruption2.TerminationByGwsm ->
            "parking_failed_termination_by_gwsm_title" to
                "parking_failed_termination_by_gwsm_text"
        is Interruptions.Interruption2.TerminationEscIntervention ->
            "parking_failed_termination_esc_intervention_title" to
                "parking_failed_termination_esc_intervention_text"
        is Interruptions.Interruption2.TerminationIncreasedDrivingResistance ->
            "parking_failed_termination_increased_driving_resistance_title" to
                "parking_failed_termination_increased_driving_resistance_text"
        is Interruptions.Interruption2.TerminationTskGradient ->
            "parking_failed_termination_tsk_gradient_title" to
                "parking_failed_termination_tsk_gradient_text"
        is Interruptions.Interruption2.Timeout ->
            "parking_failed_timeout_title" to
                "parking_failed_timeout_text"
        is Interruptions.Interruption2.TrafficDetected ->
            "parking_failed_traffic_detected_title" to
                "parking_failed_traffic_detected_text"
        is Interruptions.Interruption2.TrailerDetected ->
            "parking_failed_trailer_detected_title" to
                "parking_failed_trailer_detected_text"
        // Matched by equality with its INSTANCE; its keys use touch_diagnosis_timeout rather than
        // the type's own name.
        Interruptions.Interruption2.InternalTouchDiagnosisDidTimeout.INSTANCE ->
            "parking_failed_touch_diagnosis_timeout_title" to
                "parking_failed_touch_diagnosis_timeout_text"
        // The interruption kinds are Java interfaces, not sealed: another kind fails as a sealed when would.
        else -> throw NoWhenBranchMatchedException()
    }.let { (title, text) -> ErrorText(title, text) }

/**
 * Returns a bare key pair, not an ErrorText, so parkingFailedAlert can wrap it together with its
 * other branches.
 */
fun connectionErrorText(interruption: Interruptions.Interruption2.Connection): Pair<String, String> {
    // There is no else and one branch is an is check, so this when must cover every
    // ConnectionErrorStatus case and fails to compile when a new one is added.
    return when (interruption.value) {
        ConnectionErrorStatus.BackgroundActivity ->
            "parking_failed_background_activity_title" to
                "parking_failed_background_activity_text"
        // A rejected connection is reported as a failed connection setup, not as a lost
        // connection.
        ConnectionErrorStatus.Rejected ->
            "parking_failed_connection_establishment_failed_title" to
                "parking_failed_connection_establishment_failed_text"
        // Spells out the same two keys that connectionLostText returns, so the two stay identical
        // only as long as both are edited together.
        ConnectionErrorStatus.Disconnected ->
            "parking_failed_connection_lost_title" to
                "parking_failed_connection_lost_text"
        // Error and NoError both fall back to the generic connection-lost pair; even a NoError
        // status that reaches this point is shown as a lost connection.
        ConnectionErrorStatus.Error, ConnectionErrorStatus.NoError -> connectionLostText()
        ConnectionErrorStatus.PlayProtection ->
            "parking_failed_play_protection_title" to
                "parking_failed_play_protection_text"
        // Unavailable also falls back to connection lost, as does an UnsupportedRpaVersionError
        // whose version is, say, "3.0.0" in the next branch.
        ConnectionErrorStatus.Unavailable -> connectionLostText()
        is ConnectionErrorStatus.UnsupportedRpaVersionError ->
            // Only the listed versions get the dedicated message; any other falls back to "connection lost".
            when ((interruption.value as ConnectionErrorStatus.UnsupportedRpaVersionError).version) {
                "2.0.0", "2.1.0" ->
                    "parking_failed_unsupported_rpa_version_title" to
                        "parking_failed_unsupported_rpa_version_text"
                else -> connectionLostText()
            }
        // An outdated antenna version gets its own title and text.
        ConnectionErrorStatus.AntennaVersion ->
            "parking_failed_antenna_version_outdated_title" to
                "parking_failed_antenna_version_outdated_text"
        // An outdated app version gets its own pair; the keys repeat "version" as they stand.
        ConnectionErrorStatus.ApplicationVersion ->
            "parking_failed_app_version_version_outdated_title" to
                "parking_failed_app_version_version_outdated_text"
    }
}

/**
 * The shared fallback pair, used by appStatusAlert for NONE and by connectionErrorText for Error,
 * NoError, Unavailable and unlisted versions.
 */
fun connectionLostText() =
    "parking_failed_connection_lost_title" to
        "parking_failed_connection_lost_text"
