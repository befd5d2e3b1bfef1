package unnamed;

public final class ErrorStateMatcher extends MachineDefinitionBase {
   public final MachineSpec matcher;

   public ErrorStateMatcher(ConnectionErrorState owner) {
      // Yields a new input only for a drive state change whose reason or detail differs from the
      // owner's initial input. Everything else yields null.
      this.matcher = new MachineSpec(ClassRef.of(TypeFactory.getClassInfo(ConnectionErrorState.ErrorStateInput.class)), ClassRef.of(TypeFactory.getClassInfo(DriveStateChangedEvent.class)), given -> {
         DriveInput it = (DriveInput)given;
         Intrinsics.checkNotNullParameter(it, "input");
         if (it instanceof DriveStateChangedEvent) {
            DriveStateChangedEvent event = (DriveStateChangedEvent)it;
            DriveStopReason reason = DriveStatusExtractor.getErrorState(event);
            ConnectionErrorState.ErrorStateInput input = new ConnectionErrorState.ErrorStateInput(reason, DriveStatusExtractor.getDetail(event));
            if (!Intrinsics.areEqual(input, this.getInitialInput())) {
               return input;
            }
         }

         return null;
      }, new ConnectionErrorState.ErrorStateInput(owner.getErrorState(), owner.getDetail()), SetsKotlin.emptySet());
   }

   @Override
   public MachineSpec getSpec() {
      return this.matcher;
   }
}
