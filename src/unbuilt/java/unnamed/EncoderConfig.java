/*
 * Registers an encoder for each logged event type. When called with a TypeBinder it binds event
 * classes one after another, each to the INSTANCE singleton of its encoder. The class has no
 * fields, so one shared object serves every caller that takes a ResultCallback6. This code only
 * fixes which encoder goes with which class; what the binder does with the pairs is up to the
 * binder.
 */
package unnamed;

public final class EncoderConfig implements ResultCallback6 {
   /**
    * Shared callback; with no fields it can be handed to any number of binders.
    */
   public static final ResultCallback6 instance = new EncoderConfig();

   /**
    * Calls bind once per event class in a fixed order, and no class literal repeats, so each class
    * gets exactly one encoder from this method; a new event type needs one more bind line here.
    */
   @Override
   public final void onResult(TypeBinder $this$bind) {
      // The number in each EventNEncoder name equals that line's position in this list, starting
      // with Event1Encoder at position 1; e.g. Event19Encoder is the 19th bind.
      $this$bind.bind(Event.class, Event1Encoder.INSTANCE);
      $this$bind.bind(IndexEvent.class, Event2Encoder.INSTANCE);
      $this$bind.bind(IndexTypeEvent.class, Event3Encoder.INSTANCE);
      $this$bind.bind(SizeEvent.class, Event4Encoder.INSTANCE);
      $this$bind.bind(CarEvent.class, Event5Encoder.INSTANCE);
      $this$bind.bind(CarStageEvent.class, Event6Encoder.INSTANCE);
      $this$bind.bind(RouteEvent.class, Event7Encoder.INSTANCE);
      $this$bind.bind(QualityEvent.class, Event8Encoder.INSTANCE);
      // The two trajectory meta classes are separate types with different encoders, at positions 9
      // and 12, so swapping their lines swaps which encoder each gets.
      $this$bind.bind(TrajectoryMetaEvent2.class, Event9Encoder.INSTANCE);
      $this$bind.bind(TrajectoryEvent.class, Event10Encoder.INSTANCE);
      $this$bind.bind(TrajectoryPointsEvent.class, Event11Encoder.INSTANCE);
      $this$bind.bind(TrajectoryMetaEvent.class, Event12Encoder.INSTANCE);
      $this$bind.bind(PerceptionEvent.class, Event13Encoder.INSTANCE);
      $this$bind.bind(OptionEvent.class, Event14Encoder.INSTANCE);
      $this$bind.bind(AlgoStateEvent.class, Event15Encoder.INSTANCE);
      $this$bind.bind(AlgoTypeEvent.class, Event16Encoder.INSTANCE);
      // Positions 17, 18, 41, 56, 63, 65, 71, 80, 87, 90, 92, 127, 129 and 141 use encoders named
      // outside the EventN pattern; the pairing on each line, not the name, decides which encoder
      // serves a class.
      $this$bind.bind(IndexErrorEvent.class, ErrorCodeEncoder2.INSTANCE);
      $this$bind.bind(AlgorithmLogEvent.class, InferenceLogEncoder2.INSTANCE);
      $this$bind.bind(AlgorithmParameterEvent.class, Event19Encoder.INSTANCE);
      $this$bind.bind(CarEquipEvent.class, Event20Encoder.INSTANCE);
      $this$bind.bind(MapEvent.class, Event21Encoder.INSTANCE);
      $this$bind.bind(MemoryUsageEvent.class, Event22Encoder.INSTANCE);
      $this$bind.bind(RouteMetaEvent.class, Event23Encoder.INSTANCE);
      $this$bind.bind(RouteAlternativesEvent.class, Event24Encoder.INSTANCE);
      $this$bind.bind(ScenarioInfoEvent.class, Event25Encoder.INSTANCE);
      // Positions 26 to 33 are slot events, apart from MarkerEvent at 30; each has its own
      // encoder.
      $this$bind.bind(SlotLabelEvent.class, Event26Encoder.INSTANCE);
      $this$bind.bind(SlotNumberEvent.class, Event27Encoder.INSTANCE);
      $this$bind.bind(SlotApproachEvent.class, Event28Encoder.INSTANCE);
      $this$bind.bind(SlotBBoxEvent.class, Event29Encoder.INSTANCE);
      $this$bind.bind(MarkerEvent.class, Event30Encoder.INSTANCE);
      $this$bind.bind(SlotLabelOriginEvent.class, Event31Encoder.INSTANCE);
      $this$bind.bind(SlotOriginEvent.class, Event32Encoder.INSTANCE);
      $this$bind.bind(SlotGuidanceAreaEvent.class, Event33Encoder.INSTANCE);
      $this$bind.bind(GpsLimitEvent.class, Event34Encoder.INSTANCE);
      $this$bind.bind(GuidanceTrajectoryEvent.class, Event35Encoder.INSTANCE);
      $this$bind.bind(BaseSlotEvent.class, Event36Encoder.INSTANCE);
      $this$bind.bind(SpotHandlerEvent.class, Event37Encoder.INSTANCE);
      $this$bind.bind(RecordingStatsEvent.class, Event38Encoder.INSTANCE);
      $this$bind.bind(TvoTrajectoryEvent.class, Event39Encoder.INSTANCE);
      $this$bind.bind(ExternalMapInfoEvent.class, Event40Encoder.INSTANCE);
      // At position 41 BaseLocationEvent is paired with IdentifiedLanguageEncoder; as for every
      // class, this line alone sets its encoder.
      $this$bind.bind(BaseLocationEvent.class, IdentifiedLanguageEncoder.INSTANCE);
      $this$bind.bind(VisitedSlotNumberEvent.class, Event42Encoder.INSTANCE);
      $this$bind.bind(AuxiliaryEvent.class, Event43Encoder.INSTANCE);
      $this$bind.bind(GnssAccuracyEvent.class, Event44Encoder.INSTANCE);
      $this$bind.bind(BaseLocationGpsEvent.class, Event45Encoder.INSTANCE);
      $this$bind.bind(SupplementaryEvent.class, Event46Encoder.INSTANCE);
      $this$bind.bind(AnchorPointEvent.class, Event47Encoder.INSTANCE);
      $this$bind.bind(AnchorPointsNumberEvent.class, Event48Encoder.INSTANCE);
      $this$bind.bind(SlotPosDebugEvent.class, Event49Encoder.INSTANCE);
      $this$bind.bind(TenantIdEvent.class, Event50Encoder.INSTANCE);
      $this$bind.bind(JapanArtifactsVersionEvent.class, Event51Encoder.INSTANCE);
      $this$bind.bind(WebAPIArtifactsVersionEvent.class, Event52Encoder.INSTANCE);
      $this$bind.bind(ExternalMapVersionEvent.class, Event53Encoder.INSTANCE);
      $this$bind.bind(EventBlock.class, Event54Encoder.INSTANCE);
      $this$bind.bind(EventBreak.class, Event55Encoder.INSTANCE);
      $this$bind.bind(InferenceEvent.class, InferenceEventEncoder4.INSTANCE);
      $this$bind.bind(FeatureFlagsEvent.class, Event57Encoder.INSTANCE);
      $this$bind.bind(StartInputEvent.class, Event58Encoder.INSTANCE);
      $this$bind.bind(StartOutputEvent.class, Event59Encoder.INSTANCE);
      $this$bind.bind(NetworkStatsEvent.class, Event60Encoder.INSTANCE);
      $this$bind.bind(PlatformLogEvent.class, Event61Encoder.INSTANCE);
      $this$bind.bind(ServiceNameEvent.class, Event62Encoder.INSTANCE);
      $this$bind.bind(SessionFailureEvent.class, ErrorEventEncoder.INSTANCE);
      $this$bind.bind(FinalizedEvent.class, Event64Encoder.INSTANCE);
      // InferenceStatsEvent and InferenceStatsV2Event are separate classes with separate encoders,
      // at 65 and 71, so each version keeps its own encoding.
      $this$bind.bind(InferenceStatsEvent.class, InferenceStatsEncoder.INSTANCE);
      $this$bind.bind(SegmentationDebugInfoEvent.class, Event66Encoder.INSTANCE);
      $this$bind.bind(DepthDebugInfo.class, Event67Encoder.INSTANCE);
      $this$bind.bind(PerceptionMetaEvent2.class, Event68Encoder.INSTANCE);
      $this$bind.bind(SpSelGuidanceMetaEvent.class, Event69Encoder.INSTANCE);
      $this$bind.bind(SpOriginLevelGuidanceEvent.class, Event70Encoder.INSTANCE);
      $this$bind.bind(InferenceStatsV2Event.class, InferenceStatsEncoderV2.INSTANCE);
      $this$bind.bind(PlatformNameEvent.class, Event72Encoder.INSTANCE);
      $this$bind.bind(BetaTesterIdEvent.class, Event73Encoder.INSTANCE);
      $this$bind.bind(TvdTrajectoryEvent.class, Event74Encoder.INSTANCE);
      $this$bind.bind(SdExecutionEvent.class, Event75Encoder.INSTANCE);
      $this$bind.bind(SearchDelimitersEvent.class, Event76Encoder.INSTANCE);
      $this$bind.bind(SdTrajParamsEvent.class, Event77Encoder.INSTANCE);
      $this$bind.bind(SdPolygonEvent.class, Event78Encoder.INSTANCE);
      $this$bind.bind(SdCurvesEvent.class, Event79Encoder.INSTANCE);
      $this$bind.bind(DetectionEvent.class, DetectionEventEncoder2.INSTANCE);
      $this$bind.bind(FieldTypeEvent.class, Event81Encoder.INSTANCE);
      $this$bind.bind(CarBoundingBoxEvent.class, Event82Encoder.INSTANCE);
      $this$bind.bind(ExtMappingEvent.class, Event83Encoder.INSTANCE);
      $this$bind.bind(DtEstimatedEvent.class, Event84Encoder.INSTANCE);
      $this$bind.bind(SpaceCapSpotStatesEvent.class, Event85Encoder.INSTANCE);
      $this$bind.bind(UiHintsEvent.class, Event86Encoder.INSTANCE);
      $this$bind.bind(ConfigEvent.class, BenchmarkEncoder.INSTANCE);
      $this$bind.bind(VisualizerEvent.class, Event88Encoder.INSTANCE);
      $this$bind.bind(BenchmarkStatsEvent.class, Event89Encoder.INSTANCE);
      // The four metric classes, positions 90 to 93, go to four different encoders: two named ones
      // and two numbered ones.
      $this$bind.bind(MetricEvent.class, ResultEncoderConfig.INSTANCE);
      $this$bind.bind(MetricErrorLogEvent.class, Event91Encoder.INSTANCE);
      $this$bind.bind(MetricErrorEvent.class, MetricEncoder.INSTANCE);
      $this$bind.bind(MetricLogEvent.class, Event93Encoder.INSTANCE);
      $this$bind.bind(ProcessedEventsEvent.class, Event94Encoder.INSTANCE);
      $this$bind.bind(TrajectoryLaunchEvent.class, Event95Encoder.INSTANCE);
      $this$bind.bind(TvmTrajectoryEvent.class, Event96Encoder.INSTANCE);
      $this$bind.bind(CurvesEvent.class, Event97Encoder.INSTANCE);
      $this$bind.bind(TextOnScreenEventV2.class, Event98Encoder.INSTANCE);
      $this$bind.bind(VehicleStateEvent.class, Event99Encoder.INSTANCE);
      $this$bind.bind(UserInputEvent.class, Event100Encoder.INSTANCE);
      $this$bind.bind(RPAMasterEvent.class, Event101Encoder.INSTANCE);
      $this$bind.bind(OccupancyEstimationEvent.class, Event102Encoder.INSTANCE);
      $this$bind.bind(ConnectivityEvent.class, Event103Encoder.INSTANCE);
      $this$bind.bind(ErrorDetectedEvent.class, Event104Encoder.INSTANCE);
      $this$bind.bind(AppSessionId.class, Event105Encoder.INSTANCE);
      $this$bind.bind(RPAScoresEvent.class, Event106Encoder.INSTANCE);
      $this$bind.bind(ExternalMapCpuInfoEvent.class, Event107Encoder.INSTANCE);
      $this$bind.bind(ExternalMapMemoryInfoEvent.class, Event108Encoder.INSTANCE);
      $this$bind.bind(DefaultMapV2VersionEvent.class, Event109Encoder.INSTANCE);
      $this$bind.bind(PerceptionOptionEvent.class, Event110Encoder.INSTANCE);
      $this$bind.bind(VisualizerDataEvent.class, Event111Encoder.INSTANCE);
      $this$bind.bind(FeaturesEvent.class, Event112Encoder.INSTANCE);
      $this$bind.bind(LazyObsVarianceThresholdEvent.class, Event113Encoder.INSTANCE);
      $this$bind.bind(LocalizationItersEvent.class, Event114Encoder.INSTANCE);
      $this$bind.bind(MinLocalizationIterationsCountEvent.class, Event115Encoder.INSTANCE);
      $this$bind.bind(VisionSystemLogEvent.class, Event116Encoder.INSTANCE);
      $this$bind.bind(CRCLog.class, Event117Encoder.INSTANCE);
      $this$bind.bind(CRCMapVersionsMapEvent.class, Event118Encoder.INSTANCE);
      $this$bind.bind(ATUIMapLoadedEvent.class, Event119Encoder.INSTANCE);
      // Each of the seven daily-active classes gets its own encoder rather than a shared one.
      $this$bind.bind(ATUIPDailyActiveEvent.class, Event120Encoder.INSTANCE);
      $this$bind.bind(SIMDailyActiveEvent.class, Event121Encoder.INSTANCE);
      $this$bind.bind(HUMDailyActiveEvent.class, Event122Encoder.INSTANCE);
      $this$bind.bind(PRKDailyActiveEvent.class, Event123Encoder.INSTANCE);
      $this$bind.bind(TWISTDailyActiveEvent.class, Event124Encoder.INSTANCE);
      $this$bind.bind(WEBDailyActiveEvent.class, Event125Encoder.INSTANCE);
      $this$bind.bind(CUSTOMDailyActiveEvent.class, Event126Encoder.INSTANCE);
      $this$bind.bind(TextDetectionEvent.class, TextDetectionEncoder.INSTANCE);
      $this$bind.bind(ParkingWheelsUIPreferenceEvent.class, Event128Encoder.INSTANCE);
      $this$bind.bind(ATUIOptionsLogEvent.class, OptionsEncoder.INSTANCE);
      // The space-cap classes at 130 to 134 sit together; SpaceCapSpotStatesEvent was bound
      // earlier, at 85.
      $this$bind.bind(CurrentSpaceCapStagesEvent.class, Event130Encoder.INSTANCE);
      $this$bind.bind(SpaceCapHasBeenRestartedEvent.class, Event131Encoder.INSTANCE);
      $this$bind.bind(SpaceCapLearningModeEvent.class, Event132Encoder.INSTANCE);
      $this$bind.bind(SpaceCapMetaEvent.class, Event133Encoder.INSTANCE);
      $this$bind.bind(SpaceCapAlgoParamsEvent.class, Event134Encoder.INSTANCE);
      $this$bind.bind(StitchingImageEvent.class, Event135Encoder.INSTANCE);
      $this$bind.bind(CameraMetalPropertiesEvent.class, Event136Encoder.INSTANCE);
      $this$bind.bind(ParkingFeaturesEvent.class, Event137Encoder.INSTANCE);
      $this$bind.bind(TransferConnectionEvent.class, Event138Encoder.INSTANCE);
      $this$bind.bind(GridEvent.class, Event139Encoder.INSTANCE);
      $this$bind.bind(PerceptionImageEvent.class, Event140Encoder.INSTANCE);
      // The last bind, position 141, uses BasicEventEncoder, not a numbered encoder.
      $this$bind.bind(LazyNativeObsFilterParamsEvent.class, BasicEventEncoder.INSTANCE);
   }
}
