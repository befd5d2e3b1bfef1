/*
 * Wraps a generated view model and relays each section change it reports to every listener in
 * eventQueue. The constructor registers a SectionObserver with the generated model. That observer
 * holds this wrapper only weakly, so the generated model's observer list does not keep it alive,
 * and changes arriving after it is collected are dropped. publishSection fans each change out, and
 * applySectionChange gives every listener its own fresh HashMap copy of the section.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import technology.cariad.cat.remoteparkassist.generated.GeneratedGEMViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedGEMViewModelObserver;

public final class RemoteParkViewModel {
   /**
    * Shared factory; unlike the bare constructor, it rejects null arguments.
    */
   public static final RemoteParkViewModel.Factory factory = new RemoteParkViewModel.Factory(null);
   public final GeneratedGEMViewModel generatedViewModel;
   public final ThreadContext threadContext;
   public final ListenerRegistry eventQueue;
   public final SectionObserver sectionObserver;

   public RemoteParkViewModel(GeneratedGEMViewModel generated, ThreadContext threadContext) {
      this.generatedViewModel = generated;
      this.threadContext = threadContext;
      this.sectionObserver = new SectionObserver(this);
      this.eventQueue = new ListenerRegistry();
      // eventQueue is assigned before this registration, so publishSection never meets a null
      // queue.
      this.generatedViewModel.addObserver(this.sectionObserver);
   }

   public static Unit forwardSectionChange(String sectionKey, HashMap section, SectionKeyListener listener) {
      return applySectionChange(sectionKey, section, listener);
   }

   public static final Unit applySectionChange(String sectionKey, HashMap section, SectionKeyListener listener) {
      Set entries = section.entrySet();
      // Capacity is sized from the entry count and never goes below 16, so a three-entry section
      // still gets 16.
      int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
      // copy the section into an insertion-ordered map before handing it on
      Map map = new LinkedHashMap<>(capacity);
      for (Map.Entry entry : (Set<Map.Entry>) entries) {
         Pair pair = TuplesKt.to(entry.getKey(), entry.getValue());
         map.put(pair.getFirst(), pair.getSecond());
      }
      // A new HashMap is built for each listener, so one listener changing its map does not affect
      // the others or the source section.
      listener.sectionForSectionKeyDidChange(sectionKey, new HashMap<>(map));
      return Unit.INSTANCE;
   }

   public final void publishSection(String sectionKey, HashMap section) {
      this.eventQueue.notifyAll(listener -> forwardSectionChange(sectionKey, section, (SectionKeyListener)listener));
   }

   public static final class Factory {
      public Factory(DefaultConstructorMarker marker) {
         // Synthetic constructor that ignores the marker and delegates.
         this();
      }

      public Factory() {
      }

      public final RemoteParkViewModel create(GeneratedGEMViewModel generated, ThreadContext threadContext) {
         Intrinsics.checkNotNullParameter(generated, "generated");
         Intrinsics.checkNotNullParameter(threadContext, "threadContext");
         return new RemoteParkViewModel(generated, threadContext);
      }
   }

   public static final class SectionObserver implements GeneratedGEMViewModelObserver {
      /**
       * A weak reference, so this observer does not keep the view model alive.
       */
      public final WeakReference viewModelRef;

      public SectionObserver(RemoteParkViewModel viewModel) {
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         this.viewModelRef = new WeakReference(viewModel);
      }

      @Override
      public void sectionForSectionKeyDidChange(String sectionKey, HashMap section) {
         Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
         Intrinsics.checkNotNullParameter(section, "section");
         RemoteParkViewModel viewModel = (RemoteParkViewModel)this.viewModelRef.get();
         // Once the view model has been collected, the change is dropped silently.
         if (viewModel != null) {
            viewModel.publishSection(sectionKey, section);
         }
      }
   }
}
